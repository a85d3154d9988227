/*
 * One class serves unrelated roles, chosen by the kind that each constructor fixes: player control
 * callbacks, an install referrer listener, a POST subscriber, SQL parameter appenders, a schema
 * upgrade that adds missing columns, and an HTTP response head builder. Three untyped fields,
 * owner, target and holder, carry whatever the role needs. Most methods cast these fields to the
 * types their role expects, so calling a method meant for another role fails at run time.
 * onPrimaryAction, writeEntry, append and toString branch on kind; the other methods assume their
 * role without checking it.
 */
package app.controls;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.RemoteException;
import android.widget.FrameLayout;

import ads.ima.DispatchRunnable;
import ads.json.JsonMapper;

import androidx.lifecycle.LifecycleOwner;

import app.webbridge.WebBridgeTarget;

import callbacks.Subscriber;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.i_2;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.ui.views.ControlsContainerView;
import com.tritondigital.net.streaming.proxy.server.http.HttpResponseStatus$Status;
import com.tritondigital.net.streaming.proxy.server.http.HttpVersion$Version;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import io.branch.referral.h0_2;
import io.branch.referral.PrefHelper;
import io.branch.referral.r_2;
import io.requery.sql.Keyword;
import io.requery.sql.TableCreationMode;
import io.requery.sql.QueryBuilder;
import io.requery.sql.SchemaModifier;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import mapping.NameMapper;

import model.Descriptor;
import model.Type;

import app.player.api.Player2;

import presentation.ControlCallbacks;
import presentation.ControlState;

import query.ColumnKey;

import reflection.ClassSource;

import statements.ParameterizedQuery;

import transport.ErrorHandler;
import transport.Request;
import transport.RequestData;
import transport.RequestFactory;
import transport.Transport;

public final class VideoParentUiState implements ControlCallbacks, InstallReferrerStateListener, QueryBuilder.Appender, Subscriber {
    /**
     * Fixed by the constructor, and used only to select a branch in the switch methods.
     */
    public final int kind;
    /**
     * Role-specific payload: the control callbacks expect a ControlState, createTables expects a
     * TableCreationMode, and toString expects the header map.
     */
    public Object holder;
    /**
     * Role-specific source object, such as the InstallReferrerClient, the RequestFactory and
     * Transport, the ParameterizedQuery, the table context, or the FrameLayout whose context
     * starts activities.
     */
    public Object owner;
    /**
     * Role-specific partner object, such as a Handler, a Context, a Player2, the success Runnable,
     * the parameter Map or the query NameMapper.
     */
    public Object target;

    /**
     * Kind 0: owner keeps the registry and target keeps the handler that onPrimaryAction posts to.
     * holder is built from the view, the registry's menus, a JsonMapper and the lifecycle owner.
     */
    public VideoParentUiState(ControlsContainerView controlsContainerView, Handler handler, UiGroupRegistry registry, LifecycleOwner playerProvider) {
        this.kind = 0;
        this.owner = registry;
        this.target = handler;
        this.holder = new i_2(controlsContainerView, registry.menus, new JsonMapper(22), playerProvider);
    }

    @Override
    public final void onPrimaryAction() {
        // Kind 0 posts a DispatchRunnable to the stored handler rather than acting on the calling
        // thread. Every other kind sets the presenter's active state to the opposite of
        // controlState.flag.
        switch (this.kind) {
            case 0: {
                JsonMapper mapper = new JsonMapper(23);
                ((Handler) target).post(new DispatchRunnable(4, this, mapper));
                return;
            }
            default:
                ControlState controlState = (ControlState) this.holder;
                controlState.presenter.setActive(!controlState.flag);
                return;
        }
    }

    /**
     * Kinds 3 and 1 start with an empty list in owner and keep their player or handler in target.
     */
    public VideoParentUiState(com.longtailvideo.jwplayer.core.g_2 player) {
        this.kind = 3;
        this.owner = new ArrayList();
        this.target = player;
    }

    public VideoParentUiState(kotlin.reflect.jvm.internal.impl.load.kotlin.p_2 protoStore, ClassSource classSource) {
        this.kind = 16;
        this.owner = protoStore;
        this.target = classSource;
        this.holder = new ConcurrentHashMap();
    }

    public VideoParentUiState(Handler handler) {
        this.kind = 1;
        this.owner = new ArrayList();
        this.target = handler;
    }

    public VideoParentUiState(Descriptor descriptor, Type type, Type otherType) {
        this.kind = 2;
        this.owner = descriptor;
        this.target = type;
        this.holder = otherType;
    }

    /**
     * A null mode falls back to CREATE_NOT_EXISTS, so createTables always finds a
     * TableCreationMode in holder for this kind.
     */
    public VideoParentUiState(io.requery.sql.h_2 tableContext, WebBridgeTarget bridgeTarget, TableCreationMode mode) {
        this.kind = 7;
        this.owner = tableContext;
        this.target = bridgeTarget;
        this.holder = mode == null ? TableCreationMode.CREATE_NOT_EXISTS : mode;
    }

    /**
     * Kind 5 leaves owner and target unset; toString expects them to hold the HTTP version and
     * status before it is called.
     */
    public VideoParentUiState() {
        this.kind = 5;
        this.holder = new LinkedHashMap();
    }

    /**
     * A null descriptor or argument list is rejected at once with a NullPointerException that
     * names the parameter. typeSubstitutor is not checked.
     */
    public VideoParentUiState(ClassifierDescriptor classifierDescriptor, List list, VideoParentUiState typeSubstitutor) {
        this.kind = 15;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classifierDescriptor, "classifierDescriptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "arguments");
        this.owner = classifierDescriptor;
        this.target = list;
        this.holder = typeSubstitutor;
    }

    @Override
    public final void onShow() {
        ((ControlState) this.holder).presenter.setShown(true);
    }

    @Override
    public final void onHide() {
        ((ControlState) this.holder).presenter.setShown(false);
    }

    @Override
    public final boolean isCaptionsOn() {
        return ((ControlState) this.holder).captions.isOn();
    }

    @Override
    public final void onOpenLink() {
        ((ControlState) this.holder).presenter.openLink();
    }

    /**
     * Checks whether the captions are open before each toggle, so repeated calls alternate between
     * close and open.
     */
    @Override
    public final void onToggleCaptions() {
        if (((ControlState) holder).captions.isOpen()) {
            ((ControlState) holder).captions.close();
        } else {
            ((ControlState) holder).captions.open();
        }
    }

    /**
     * Needs owner to be the InstallReferrerClient and target a Context. On OK, reads the referrer
     * string and the click and install-begin timestamps in seconds and passes them to h0_2.a.
     * SERVICE_DISCONNECTED, SERVICE_UNAVAILABLE, FEATURE_NOT_SUPPORTED, DEVELOPER_ERROR, and any
     * exception while reading go to the error path; any other code returns after only logging.
     */
    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        PrefHelper.Debug("onInstallReferrerSetupFinished, responseCode = " + responseCode);
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.SERVICE_DISCONNECTED) {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                try {
                    ReferrerDetails response = ((InstallReferrerClient) this.owner).getInstallReferrer();
                    BaseBundle bundle = response.a;
                    String referrer = bundle.getString("install_referrer");
                    long clickTime = bundle.getLong("referrer_click_timestamp_seconds");
                    long installTime = bundle.getLong("install_begin_timestamp_seconds");
                    h0_2.a((Context) this.target, referrer, clickTime, installTime);
                } catch (RemoteException e) {
                    PrefHelper.Debug("onInstallReferrerSetupFinished() Remote Exception: " + e.getMessage());
                    PrefHelper.Debug("onReferrerClientError()");
                    h0_2.d = true;
                    h0_2.b();
                    return;
                } catch (Exception e2) {
                    PrefHelper.Debug("onInstallReferrerSetupFinished() Exception: " + e2.getMessage());
                    PrefHelper.Debug("onReferrerClientError()");
                    h0_2.d = true;
                    h0_2.b();
                    return;
                }
                return;
            }
            if (responseCode != InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE
                    && responseCode != InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED
                    && responseCode != InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR) {
                return;
            }
        }
        // Error path: sets h0_2.d and calls h0_2.b(), the same two steps that both catch blocks
        // take.
        PrefHelper.Debug("onReferrerClientError()");
        h0_2.d = true;
        h0_2.b();
    }

    /**
     * Only logs; it does not set h0_2.d.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
        PrefHelper.Debug("onInstallReferrerServiceDisconnected()");
    }

    @Override
    public final void onOpenUrl() {
        String str = ((ControlState) this.holder).url;
        // A null or empty url does nothing, not even the onClickThrough call.
        if (str == null || str.isEmpty()) {
            return;
        }
        ((ControlState) this.holder).presenter.onClickThrough();
        String urlString = ((ControlState) this.holder).url;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlString.startsWith("//") ? "https:".concat(urlString) : urlString));
        // FLAG_ACTIVITY_NEW_TASK is required when the view's context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ((FrameLayout) this.owner).getContext().startActivity(intent);
        // Pauses through the presenter only when the player is PLAYING.
        if (((Player2) this.target).getState() == PlayerState.PLAYING) {
            ((ControlState) this.holder).presenter.pause();
        }
    }

    /**
     * Needs owner to implement both RequestFactory and Transport, and target to be the Runnable
     * for success. The string becomes the POST body, sent with the transport's own headers. Both
     * handlers are attached before send().
     */
    @Override
    public final void call(Object o) {
        String str = (String) o;
        RequestFactory requestFactory = (RequestFactory) this.owner;
        Runnable runnable = (Runnable) this.target;
        Transport transportConnection = (Transport) requestFactory;
        RequestData options = new RequestData();
        options.method = "POST";
        options.data = str;
        options.headers = transportConnection.headers;
        Request request = transportConnection.request(options);
        request.on("success", new io.socket.engineio.client.g_2(runnable, 2));
        request.on("error", new ErrorHandler(transportConnection, 2));
        request.send();
    }

    /**
     * Appends a bind placeholder for the column and adds the column's value from the target map,
     * keyed by the same ColumnKey, to owner's parameters; a missing key passes null. Text and
     * parameter are added in the same call, so placeholders and parameters keep the same order.
     */
    public final void writeEntry(QueryBuilder queryBuilder, ColumnKey tableAlias) {
        switch (this.kind) {
            case 8:
                queryBuilder.append("?", false);
                ((ParameterizedQuery) this.owner).getParameters().add(tableAlias, ((Map) this.target).get(tableAlias));
                return;
            case 9:
                queryBuilder.append("?", false);
                ((ParameterizedQuery) this.owner).getParameters().add(tableAlias, ((Map) this.target).get(tableAlias));
                return;
            case 10:
                queryBuilder.append("?", false);
                ((ParameterizedQuery) this.owner).getParameters().add(tableAlias, ((Map) this.target).get(tableAlias));
                return;
            case 11:
                // Case 11 puts the column name after the placeholder, for example "? title".
                queryBuilder.append("? ", false);
                ((ParameterizedQuery) this.owner).getParameters().add(tableAlias, ((Map) this.target).get(tableAlias));
                queryBuilder.append(tableAlias.getName(), false);
                return;
            case 12:
                queryBuilder.append("?", false);
                ((ParameterizedQuery) this.owner).getParameters().add(tableAlias, ((Map) this.target).get(tableAlias));
                return;
            // Any other kind aliases the placeholder, for example column title gives "? AS title".
            default:
                queryBuilder.append("? ", false);
                queryBuilder.keyword(Keyword.AS);
                queryBuilder.append(tableAlias.getName(), false);
                ((ParameterizedQuery) this.owner).getParameters().add(tableAlias, ((Map) this.target).get(tableAlias));
                return;
        }
    }

    public final void createTables(Connection connection, SchemaModifier schemaModifier) {
        schemaModifier.o(connection, (TableCreationMode) this.holder, false);
        NameMapper nameMapper = ((io.requery.sql.h_2) this.owner).s();
        NameMapper nameMapper2 = ((io.requery.sql.h_2) this.owner).p();
        ArrayList<io.requery.meta.Attribute> attributes = new ArrayList<io.requery.meta.Attribute>();
        Iterator<io.requery.meta.Type> it = ((LinkedHashSet<io.requery.meta.Type>) ((io.requery.sql.h_2) this.owner).f().a()).iterator();
        while (it.hasNext()) {
            io.requery.meta.Type next = it.next();
            if (!next.c()) {
                String name = next.getName();
                // nameMapper2 renames tables and nameMapper renames columns; when either is null,
                // the raw entity name is used.
                if (nameMapper2 != null) {
                    name = (String) nameMapper2.apply(name);
                }
                Cursor cursor = (Cursor) ((NameMapper) this.target).apply("PRAGMA table_info(" + name + ")");
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator<io.requery.meta.Attribute> it2 = ((Set<io.requery.meta.Attribute>) next.getAttributes()).iterator();
                while (it2.hasNext()) {
                    io.requery.meta.Attribute attribute = it2.next();
                    // Attributes with n() true and M() false are never collected, so no column is
                    // added for them.
                    if (attribute.n() && !attribute.M()) {
                        continue;
                    } else if (nameMapper == null) {
                        linkedHashMap.put(attribute.getName(), attribute);
                    } else {
                        linkedHashMap.put(nameMapper.apply(attribute.getName()), attribute);
                    }
                }
                // Each value in the cursor's name column removes the matching key, so only
                // attributes missing from the table remain, and the match is exact. Example:
                // attributes id, title and year against columns id and title leave year. If the
                // cursor has no rows, nothing is removed.
                if (cursor.getCount() > 0) {
                    int columnIndex = cursor.getColumnIndex("name");
                    while (cursor.moveToNext()) {
                        linkedHashMap.remove(cursor.getString(columnIndex));
                    }
                }
                cursor.close();
                attributes.addAll(linkedHashMap.values());
            }
        }
        // Attributes from all tables are ordered by this comparator before any statement runs.
        Collections.sort(attributes, new androidx.constraintlayout.core.i_2(this, 5));
        Iterator<io.requery.meta.Attribute> it3 = attributes.iterator();
        while (it3.hasNext()) {
            io.requery.meta.Attribute next2 = it3.next();
            ColumnKey tableAlias = next2.h();
            QueryBuilder statement = schemaModifier.m();
            statement.keyword(Keyword.ALTER, Keyword.TABLE);
            statement.tableName(tableAlias.getName());
            // For M() attributes, when schemaModifier.f.d() is true two statements are sent: ADD
            // COLUMN via c(), then ALTER TABLE ... ADD via i(..., false, false). Otherwise the
            // statement built above is replaced by a single ADD via i(..., false, true).
            if (next2.M()) {
                if (schemaModifier.f.d()) {
                    QueryBuilder queryBuilder = statement;
                    Keyword[] addColumn = {Keyword.ADD, Keyword.COLUMN};
                    queryBuilder.keyword(addColumn);
                    schemaModifier.c(queryBuilder, next2, false);
                    schemaModifier.q(connection, queryBuilder);
                    statement = schemaModifier.m();
                    statement.keyword(Keyword.ALTER, Keyword.TABLE);
                    statement.tableName(tableAlias.getName());
                    statement.keyword(Keyword.ADD);
                    schemaModifier.i(statement, next2, false, false);
                } else {
                    statement = schemaModifier.m();
                    statement.keyword(Keyword.ALTER, Keyword.TABLE);
                    statement.tableName(tableAlias.getName());
                    statement.keyword(Keyword.ADD);
                    schemaModifier.i(statement, next2, false, true);
                }
            } else {
                // All other attributes get a plain ALTER TABLE name ADD COLUMN statement.
                statement.keyword(Keyword.ADD, Keyword.COLUMN);
                schemaModifier.c(statement, next2, false);
            }
            schemaModifier.q(connection, statement);
            // When P() is true and H() is false, adds an index named after the attribute, for
            // example year_index, using the stored creation mode.
            if (next2.P() && !next2.H()) {
                TableCreationMode tableCreationMode = (TableCreationMode) this.holder;
                QueryBuilder indexStatement = schemaModifier.m();
                SchemaModifier.k(indexStatement, next2.getName() + "_index", Collections.singleton(next2), next2.h(), tableCreationMode);
                schemaModifier.q(connection, indexStatement);
            }
        }
        // After the column loop, l() runs once for each type listed by s(), with the same mode.
        TableCreationMode tableCreationMode2 = (TableCreationMode) this.holder;
        Iterator it4 = ((ArrayList) schemaModifier.s()).iterator();
        while (it4.hasNext()) {
            io.requery.meta.Type entityType = (io.requery.meta.Type) it4.next();
            schemaModifier.l(connection, tableCreationMode2, entityType);
        }
    }

    /**
     * Every kind delegates to writeEntry with the object cast to ColumnKey; kind matters only
     * inside writeEntry.
     */
    @Override
    public final void append(QueryBuilder queryBuilder, Object object) {
        switch (this.kind) {
            case 8:
                writeEntry(queryBuilder, (ColumnKey) object);
                return;
            case 9:
                writeEntry(queryBuilder, (ColumnKey) object);
                return;
            case 10:
                writeEntry(queryBuilder, (ColumnKey) object);
                return;
            case 11:
                writeEntry(queryBuilder, (ColumnKey) object);
                return;
            case 12:
                writeEntry(queryBuilder, (ColumnKey) object);
                return;
            default:
                writeEntry(queryBuilder, (ColumnKey) object);
                return;
        }
    }

    /**
     * Kind 5 renders an HTTP response head: a status line, one "Name: Value" line per header in
     * insertion order, each ending in CRLF, then an empty CRLF line. Example: a header
     * Content-Length 5 gives "<version> <status>\r\nContent-Length: 5\r\n\r\n". Other kinds use
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                StringBuilder sb = new StringBuilder((HttpVersion$Version) this.owner + " " + (HttpResponseStatus$Status) this.target + "\r\n");
                Iterator<Map.Entry<String, String>> it = ((Set) ((LinkedHashMap) this.holder).entrySet()).iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> next = it.next();
                    sb.append(next.getKey());
                    sb.append(": ");
                    sb.append(next.getValue());
                    sb.append("\r\n");
                }
                sb.append("\r\n");
                if (!sb.toString().endsWith("\r\n")) {
                    sb.append("\r\n");
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
