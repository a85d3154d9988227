/*
 * Holds one fixed set of Compose TextStyle values for the app's text and passes it around as a
 * single object. The constructor requires forty-six styles, and six more fall back to
 * TextStyle.Default when left out. Value equality, hashing and the printed form are written by
 * hand. All three walk the properties in the same constructor order, so they stay consistent with
 * each other. Every property is a read-only val, so an instance never changes after construction.
 */
package app.typography

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * The typography styles for the application.
 */
@Immutable
class QubTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h2SemiBold: TextStyle,
    val h3: TextStyle,
    val h3SemiBold: TextStyle,
    val h4: TextStyle,
    val h4SemiBold: TextStyle,
    val h5SemiBold: TextStyle,
    val h6: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val button2: TextStyle,
    val button3: TextStyle,
    val button3SemiBold: TextStyle,
    val buttonLive: TextStyle,
    val bookMultiContentCardTertiary: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle,
    val caption2Bold: TextStyle,
    val card1Text: TextStyle,
    val card4Text: TextStyle,
    val card4TextBold: TextStyle,
    val card5Exergue: TextStyle,
    val card5Secondary: TextStyle,
    val card5Tertiary: TextStyle,
    val card6Exergue: TextStyle,
    val card6SecondaryText: TextStyle,
    val card6TertiaryText: TextStyle,
    val cardEightDirect: TextStyle,
    val cardEightSecondary: TextStyle,
    val cardEightTertiary: TextStyle,
    val card9Exergue: TextStyle,
    val card9Secondary: TextStyle,
    val cardElevenSecondary: TextStyle,
    val card12Title: TextStyle,
    val card13TopText: TextStyle,
    val cardEighteenExergue: TextStyle,
    val comboFirstCardTitle: TextStyle,
    val otherMultiContentCardTertiary: TextStyle,
    val card19Secondary: TextStyle,
    val card19Tertiary: TextStyle,
    val card19Button: TextStyle,
    val carouselTitle: TextStyle,
    val headerIxteViaAddToLibraryText: TextStyle,
    val headerVideoParentAddToLibraryText: TextStyle,
    val tag: TextStyle,
    val h5: TextStyle = TextStyle.Default,
    val subtitle1: TextStyle = TextStyle.Default,
    val subtitle2: TextStyle = TextStyle.Default,
    val button1: TextStyle = TextStyle.Default,
    val overline: TextStyle = TextStyle.Default,
    val caption3: TextStyle = TextStyle.Default,
) {
    
    // Two instances are equal only when every one of the 52 styles is equal, and TextStyle
    // compares by value, so separately built but identical typographies count as equal. The
    // @Immutable contract relies on this to let Compose skip work when an equal instance is
    // supplied again; a new constructor property must be added here, in hashCode and in toString,
    // or changes to it will be missed.
    override fun equals(other: Any?): Boolean {
        // The identity check returns early for the common case where the same instance is passed
        // down again, avoiding 52 style comparisons.
        if (this === other) return true
        // A null argument or any other type fails here. The class is final, so this type check
        // admits only this exact class, which keeps equals symmetric. The check also smart-casts
        // other so its properties can be read below.
        if (other !is QubTypography) return false
        // Each check returns false at the first differing style, in constructor order, so the cost
        // depends on where the difference sits. If only caption3 differs, all 51 earlier
        // comparisons run before the last one fails. Each comparison uses TextStyle's own equals.
        if (this.h1 != other.h1) return false
        if (this.h2 != other.h2) return false
        if (this.h2SemiBold != other.h2SemiBold) return false
        if (this.h3 != other.h3) return false
        if (this.h3SemiBold != other.h3SemiBold) return false
        if (this.h4 != other.h4) return false
        if (this.h4SemiBold != other.h4SemiBold) return false
        if (this.h5SemiBold != other.h5SemiBold) return false
        if (this.h6 != other.h6) return false
        if (this.body1 != other.body1) return false
        if (this.body2 != other.body2) return false
        if (this.button2 != other.button2) return false
        if (this.button3 != other.button3) return false
        if (this.button3SemiBold != other.button3SemiBold) return false
        if (this.buttonLive != other.buttonLive) return false
        if (this.bookMultiContentCardTertiary != other.bookMultiContentCardTertiary) return false
        if (this.caption1 != other.caption1) return false
        if (this.caption2 != other.caption2) return false
        if (this.caption2Bold != other.caption2Bold) return false
        if (this.card1Text != other.card1Text) return false
        if (this.card4Text != other.card4Text) return false
        if (this.card4TextBold != other.card4TextBold) return false
        if (this.card5Exergue != other.card5Exergue) return false
        if (this.card5Secondary != other.card5Secondary) return false
        if (this.card5Tertiary != other.card5Tertiary) return false
        if (this.card6Exergue != other.card6Exergue) return false
        if (this.card6SecondaryText != other.card6SecondaryText) return false
        if (this.card6TertiaryText != other.card6TertiaryText) return false
        if (this.cardEightDirect != other.cardEightDirect) return false
        if (this.cardEightSecondary != other.cardEightSecondary) return false
        if (this.cardEightTertiary != other.cardEightTertiary) return false
        if (this.card9Exergue != other.card9Exergue) return false
        if (this.card9Secondary != other.card9Secondary) return false
        if (this.cardElevenSecondary != other.cardElevenSecondary) return false
        if (this.card12Title != other.card12Title) return false
        if (this.card13TopText != other.card13TopText) return false
        if (this.cardEighteenExergue != other.cardEighteenExergue) return false
        if (this.comboFirstCardTitle != other.comboFirstCardTitle) return false
        if (this.otherMultiContentCardTertiary != other.otherMultiContentCardTertiary) return false
        if (this.card19Secondary != other.card19Secondary) return false
        if (this.card19Tertiary != other.card19Tertiary) return false
        if (this.card19Button != other.card19Button) return false
        if (this.carouselTitle != other.carouselTitle) return false
        if (this.headerIxteViaAddToLibraryText != other.headerIxteViaAddToLibraryText) return false
        if (this.headerVideoParentAddToLibraryText != other.headerVideoParentAddToLibraryText) return false
        if (this.tag != other.tag) return false
        // These six properties have defaults. Two instances that both omit, say, overline hold
        // TextStyle.Default there and match on it. A style passed explicitly that equals
        // TextStyle.Default also matches an omitted one.
        if (this.h5 != other.h5) return false
        if (this.subtitle1 != other.subtitle1) return false
        if (this.subtitle2 != other.subtitle2) return false
        if (this.button1 != other.button1) return false
        if (this.overline != other.overline) return false
        if (this.caption3 != other.caption3) return false
        // Reaching this point means all 52 pairs matched.
        return true
    }
    
    // Combines the same 52 styles that equals compares, so two equal instances always produce
    // equal hashes, as hash-based collections require. Each step multiplies the running value by
    // 31 and adds the next style's hash. Int arithmetic wraps on overflow without raising an
    // error, and the result stays deterministic.
    override fun hashCode(): Int {
        // The first style's hash seeds the result. With only two styles a and b, the result would
        // be 31 * a.hashCode() + b.hashCode(). For hashes 2 and 5 that gives 67, while swapping
        // them gives 31 * 5 + 2 = 157, so the position of each style affects the hash.
        var result = h1.hashCode()
        // Each later line repeats the multiply-and-add, so the earlier a style appears, the higher
        // the power of 31 that scales its contribution.
        result = 31 * result + h2.hashCode()
        result = 31 * result + h2SemiBold.hashCode()
        result = 31 * result + h3.hashCode()
        result = 31 * result + h3SemiBold.hashCode()
        result = 31 * result + h4.hashCode()
        result = 31 * result + h4SemiBold.hashCode()
        result = 31 * result + h5SemiBold.hashCode()
        result = 31 * result + h6.hashCode()
        result = 31 * result + body1.hashCode()
        result = 31 * result + body2.hashCode()
        result = 31 * result + button2.hashCode()
        result = 31 * result + button3.hashCode()
        result = 31 * result + button3SemiBold.hashCode()
        result = 31 * result + buttonLive.hashCode()
        result = 31 * result + bookMultiContentCardTertiary.hashCode()
        result = 31 * result + caption1.hashCode()
        result = 31 * result + caption2.hashCode()
        result = 31 * result + caption2Bold.hashCode()
        result = 31 * result + card1Text.hashCode()
        result = 31 * result + card4Text.hashCode()
        result = 31 * result + card4TextBold.hashCode()
        result = 31 * result + card5Exergue.hashCode()
        result = 31 * result + card5Secondary.hashCode()
        result = 31 * result + card5Tertiary.hashCode()
        result = 31 * result + card6Exergue.hashCode()
        result = 31 * result + card6SecondaryText.hashCode()
        result = 31 * result + card6TertiaryText.hashCode()
        result = 31 * result + cardEightDirect.hashCode()
        result = 31 * result + cardEightSecondary.hashCode()
        result = 31 * result + cardEightTertiary.hashCode()
        result = 31 * result + card9Exergue.hashCode()
        result = 31 * result + card9Secondary.hashCode()
        result = 31 * result + cardElevenSecondary.hashCode()
        result = 31 * result + card12Title.hashCode()
        result = 31 * result + card13TopText.hashCode()
        result = 31 * result + cardEighteenExergue.hashCode()
        result = 31 * result + comboFirstCardTitle.hashCode()
        result = 31 * result + otherMultiContentCardTertiary.hashCode()
        result = 31 * result + card19Secondary.hashCode()
        result = 31 * result + card19Tertiary.hashCode()
        result = 31 * result + card19Button.hashCode()
        result = 31 * result + carouselTitle.hashCode()
        result = 31 * result + headerIxteViaAddToLibraryText.hashCode()
        result = 31 * result + headerVideoParentAddToLibraryText.hashCode()
        result = 31 * result + tag.hashCode()
        // The defaulted styles are mixed in as well. Leaving them out would still agree with
        // equals, but instances that differ only in these styles would then always collide.
        result = 31 * result + h5.hashCode()
        result = 31 * result + subtitle1.hashCode()
        result = 31 * result + subtitle2.hashCode()
        result = 31 * result + button1.hashCode()
        result = 31 * result + overline.hashCode()
        result = 31 * result + caption3.hashCode()
        // Nothing is cached, so the value is recomputed on every call; it stays the same across
        // calls because every input is a read-only property.
        return result
    }
    
    // The output follows the data class layout, "QubTypography(h1=..., h2=..., caption3=...)", with
    // each value written by TextStyle's own toString. Since this class is not a data class, it has
    // no generated copy or componentN functions; a changed typography must be built through the
    // constructor.
    override fun toString() = buildString {
        // The class name and the first label are written together, so every later label starts
        // with a comma and space and no trailing separator has to be trimmed.
        append("QubTypography(h1=")
        // Appending a TextStyle goes through its toString, so each value prints in TextStyle's own
        // format.
        append(h1)
        append(", h2=")
        append(h2)
        append(", h2SemiBold=")
        append(h2SemiBold)
        append(", h3=")
        append(h3)
        append(", h3SemiBold=")
        append(h3SemiBold)
        append(", h4=")
        append(h4)
        append(", h4SemiBold=")
        append(h4SemiBold)
        append(", h5SemiBold=")
        append(h5SemiBold)
        append(", h6=")
        append(h6)
        append(", body1=")
        append(body1)
        append(", body2=")
        append(body2)
        append(", button2=")
        append(button2)
        append(", button3=")
        append(button3)
        append(", button3SemiBold=")
        append(button3SemiBold)
        append(", buttonLive=")
        append(buttonLive)
        append(", bookMultiContentCardTertiary=")
        append(bookMultiContentCardTertiary)
        append(", caption1=")
        append(caption1)
        append(", caption2=")
        append(caption2)
        append(", caption2Bold=")
        append(caption2Bold)
        append(", card1Text=")
        append(card1Text)
        append(", card4Text=")
        append(card4Text)
        append(", card4TextBold=")
        append(card4TextBold)
        append(", card5Exergue=")
        append(card5Exergue)
        append(", card5Secondary=")
        append(card5Secondary)
        append(", card5Tertiary=")
        append(card5Tertiary)
        append(", card6Exergue=")
        append(card6Exergue)
        append(", card6SecondaryText=")
        append(card6SecondaryText)
        append(", card6TertiaryText=")
        append(card6TertiaryText)
        append(", cardEightDirect=")
        append(cardEightDirect)
        append(", cardEightSecondary=")
        append(cardEightSecondary)
        append(", cardEightTertiary=")
        append(cardEightTertiary)
        append(", card9Exergue=")
        append(card9Exergue)
        append(", card9Secondary=")
        append(card9Secondary)
        append(", cardElevenSecondary=")
        append(cardElevenSecondary)
        append(", card12Title=")
        append(card12Title)
        append(", card13TopText=")
        append(card13TopText)
        append(", cardEighteenExergue=")
        append(cardEighteenExergue)
        append(", comboFirstCardTitle=")
        append(comboFirstCardTitle)
        append(", otherMultiContentCardTertiary=")
        append(otherMultiContentCardTertiary)
        append(", card19Secondary=")
        append(card19Secondary)
        append(", card19Tertiary=")
        append(card19Tertiary)
        append(", card19Button=")
        append(card19Button)
        append(", carouselTitle=")
        append(carouselTitle)
        append(", headerIxteViaAddToLibraryText=")
        append(headerIxteViaAddToLibraryText)
        append(", headerVideoParentAddToLibraryText=")
        append(headerVideoParentAddToLibraryText)
        append(", tag=")
        append(tag)
        // The six defaulted styles are printed too, so an omitted one appears with the text of
        // TextStyle.Default instead of being skipped.
        append(", h5=")
        append(h5)
        append(", subtitle1=")
        append(subtitle1)
        append(", subtitle2=")
        append(subtitle2)
        append(", button1=")
        append(button1)
        append(", overline=")
        append(overline)
        append(", caption3=")
        // caption3 is the last value. A property added after it needs its label and value appended
        // here, before the closing parenthesis.
        append(caption3)
        // The closing parenthesis ends the list exactly once, after caption3, matching the data class
        // format.
        append(")")
    }
}
