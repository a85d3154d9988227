/*
 * Stateless static helpers, each doing one small step for its callers. The hash helpers fold one
 * value into a running hash as (hash + seed) * multiplier. The string helpers join pieces in
 * argument order, some into a builder the caller owns. The Moshi helpers return a new set with one
 * formatted error message added, and the Compose helpers push values into a Composer and apply
 * node setters only when a value changed.
 */
package helpers;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.LayoutNode;

import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum;
import com.squareup.moshi.JsonReader;

import java.util.Set;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import com.squareup.moshi.internal.Util;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.collections.SetsKt;
import navigation.StepData;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.QualifierKt;
import kotlin.Pair;

public abstract class ComposeUtils {

    /**
     * Reads the width measured by the node's outermost coordinator, which wraps all of its
     * modifiers; the height is not used.
     */
    public static int getNodeSize(LayoutNode requireLayoutNode) {
        return requireLayoutNode.getNodes$ui_release().getOuterCoordinator$ui_release().getMeasuredWidth();
    }

    /**
     * i2 is the running hash and i3 the multiplier: a style hash of 5 with i2 = 0 and i3 = 31
     * gives (5 + 0) * 31 = 155. Overflow wraps as plain int arithmetic.
     */
    public static int hashTextStyle(androidx.compose.ui.text.TextStyle textStyle2, int i2, int i3) {
        return (textStyle2.hashCode() + i2) * i3;
    }

    public static int hashContentListType(ContentListTypeEnum contentListTypeEnum, int i2, int i3) {
        return (contentListTypeEnum.hashCode() + i2) * i3;
    }

    public static int hashOperand(StepData stepData, int i2, int i3) {
        return (stepData.hashCode() + i2) * i3;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so true with i2 = 0 and i3 = 31
     * yields 38161.
     */
    public static int hashBoolean(boolean z, int i2, int i3) {
        return (Boolean.hashCode(z) + i2) * i3;
    }

    /**
     * Counts from the end: i2 = 1 returns the last element and i2 = 2 the one before it, while an
     * i2 of 0 or above the size is out of range.
     */
    public static Object peekFromEnd(List stack, int i2) {
        return stack.get(stack.size() - i2);
    }

    /**
     * The exception is built only for its text, and SetsKt.plus returns a new set, leaving the
     * input set unchanged.
     */
    public static Set plusFailureMessage(String str, String str2, JsonReader reader, Set set) {
        return SetsKt.plus(set, Util.missingProperty(str, str2, reader).getMessage());
    }

    public static Set plusErrorMessage(String str, String str2, JsonReader reader, Set set) {
        return SetsKt.plus(set, Util.unexpectedNull(str, str2, reader).getMessage());
    }

    /**
     * Shifts f2 by -f3, scales by f4, then adds f5: f2 = 10, f3 = 4, f4 = 0.5 and f5 = 1 give (6 *
     * 0.5) + 1 = 4.
     */
    public static float scaleAndOffset(float f2, float f3, float f4, float f5) {
        return ((f2 - f3) * f4) + f5;
    }

    public static String concatStrings(String str, String str2) {
        return str + str2;
    }

    /**
     * Alternates text and numbers: ("w=", 3, ",h=", 4) gives "w=3,h=4".
     */
    public static String joinWithInts(String str, int i2, String str2, int i3) {
        return new StringBuilder(str).append(i2).append(str2).append(i3).toString();
    }

    public static String joinWithIntsAndSuffix(String str, int i2, String str2, int i3, String str3) {
        return new StringBuilder(str).append(i2).append(str2).append(i3).append(str3).toString();
    }

    public static String joinStrings(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String joinWithTemporal(String str, org.threeten.bp.temporal.TemporalAccessor temporal) {
        return new StringBuilder(str).append(temporal).toString();
    }

    /**
     * sb is changed in place, and the return value is its whole content, not only the two new
     * pieces.
     */
    public static String appendTwoAndBuild(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendKClassAndBuild(ReflectionFactory kClassProvider, Class cls, StringBuilder sb) {
        sb.append(kClassProvider.getOrCreateKotlinClass(cls));
        return sb.toString();
    }

    /**
     * The empty set is created before reader.getPath() runs. The result of reader.getPath() is discarded.
     */
    public static Set logAndEmptySet(JsonReader reader, String str) {
        // Throws for a null reader, using str as the parameter name in the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, str);
        Set set = SetsKt.emptySet();
        reader.getPath();
        return set;
    }

    /**
     * The reference describes the property named str on cls, with str2 as its JVM signature and i2
     * as its flags.
     */
    public static kotlin.reflect.KProperty resolveReference(String str, int i2, String str2, Class cls, ReflectionFactory kClassProvider) {
        return kClassProvider.property1(new PropertyReference1Impl(cls, str, str2, i2));
    }

    /**
     * The policy goes to composer before the locals go to composer2, each only when changed; the
     * key-hash setter is returned for the caller to apply.
     */
    public static Function2 measureAndPlace(androidx.compose.ui.node.ComposeUiNode.Companion nodeFactory, Composer composer, MeasurePolicy policy,
            Composer composer2, CompositionLocalMap localValues) {
        set(composer, policy, nodeFactory.getSetMeasurePolicy());
        set(composer2, localValues, nodeFactory.getSetResolvedCompositionLocals());
        return nodeFactory.getSetCompositeKeyHash();
    }

    public static Qualifier createProvider(Object source, Object target, String str) {
        new Pair<>(source, target);
        return QualifierKt.named(str);
    }

    /**
     * The value is remembered before function is applied.
     */
    public static void bindItem(int i2, Composer composer, int i3, Function2 function) {
        composer.updateRememberedValue(i2);
        // The block is queued and runs against the current node when changes are applied, not
        // during this call.
        composer.apply(i3, function);
    }

    /**
     * The packed value comes first and str is appended after it.
     */
    public static void appendLong(long j2, StringBuilder sb, String str) {
        sb.append(j2);
        sb.append(str);
    }

    // Always throws.
    public static void failCast(Object value) {
        throw new ClassCastException();
    }

    /**
     * Returns normally only for null; any other value throws ClassCastException.
     */
    public static void requireNull(Object listener) {
        if (listener != null) {
            throw new ClassCastException();
        }
    }

    public static void requireNullTyped(Object callback) {
        if (callback != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Nothing is returned; the caller reads the appended text back from sb.
     */
    public static void appendMixed(StringBuilder sb, String str, String str2, int i2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(i2);
        sb.append(str3);
    }

    public static void appendFour(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * endNode runs before the group ends. The result depends only on tracing, not on the composer.
     */
    public static boolean isMeasuredAndReady(Composer composer) {
        composer.endNode();
        composer.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    // Updater.set, whose JVM name (set-impl) Java can't call: the block runs when the value is new.
    private static void set(Composer composer, Object value, Function2 block) {
        // Inserting means a new node with no stored value yet, so the block must run. Otherwise
        // equals decides, and an equal value skips both the store and the setter on recomposition.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
