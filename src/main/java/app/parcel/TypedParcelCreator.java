/*
 * Rebuilds many unrelated Parcelable types from a Parcel, with the integer type chosen at
 * construction deciding both which record createFromParcel reads and which array type newArray
 * allocates. Most branches read a single JSON string and turn it into a model object, either by
 * reading keys directly or by handing the string to a helper. When the JSON is malformed, most of
 * those branches print the stack trace and return a default-built object or null instead of
 * throwing. A few branches read plain fields in a fixed order, and one reads the SafeParcelReader
 * field format. The writer for each type must use the same type number and field order, or the
 * reader falls out of step with the parcel.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.mediarouter.media.m1_2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.messaging.z_2;
import com.jwplayer.api.b.a.s_2;

import io.branch.referral.r_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parcelable creator shared by several classes; {@link #type} selects which class is read or allocated.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Fixed for the life of the creator; each value 0 to 26 picks one branch in both methods, and
     * any other value, negative ones included, falls to the default branch.
     */
    public final int type;

    /**
     * The number given here must match the one the matching writeToParcel side expects, because it
     * is the only thing that decides how the parcel bytes are read back.
     */
    public TypedParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Reads exactly the fields of the chosen branch from the current parcel position. For the JSON
     * branches, a JSONException is printed and replaced by a default object or null, so callers
     * never see that exception.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.type;
        // Loop counter used only by the "sites" array loop in branch 12.
        int index = 0;
        boolean z = false;
        // Shared result slot; it stays null when a helper throws before assigning it, so those
        // branches then return null or pass null on.
        Object obj = null;
        switch (i) {
            case 0:
                // The selected id is read before the item-state parcelable, which is the order the
                // writer must follow.
                SavedState savedState = new SavedState();
                savedState.selectedItemId = parcel.readInt();
                savedState.itemStates = (com.google.android.material.internal.ParcelableSparseArray) parcel.readParcelable(SavedState.class.getClassLoader());
                return savedState;
            case 1:
                return new com.google.android.material.timepicker.g_2(parcel);
            case 2:
                // Uses IntentAction's class loader to resolve the PendingIntent, then reads a flag
                // int.
                PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(intents.IntentAction.class.getClassLoader());
                // Any non-zero int counts as true, so both 1 and -1 set the flag and only 0 leaves
                // it false.
                if (parcel.readInt() != 0) {
                    z = true;
                }
                return new intents.IntentActionFlagged(pendingIntent, z);
            case 3:
                // Two plain ints come first, then three optional strings, each preceded by a
                // marker int. Example: ints 5 and 7, then 0,"a", then 1, then 0,"b" yields (5, 7,
                // "a", null, "b"), since a non-zero marker means no string follows.
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                String readString = parcel.readInt() == 0 ? parcel.readString() : null;
                String readString2 = parcel.readInt() == 0 ? parcel.readString() : null;
                if (parcel.readInt() == 0) {
                    obj = parcel.readString();
                }
                return new sharing.ShareFields(readInt, readInt2, readString, readString2, (String) obj);
            case 4:
                return new sharing.ListHolder(parcel.readArrayList(sharing.ListItem.class.getClassLoader()));
            case 5:
                // validateObjectHeader returns the end position of the SafeParcelable record, and
                // the loop reads field headers until the position reaches it.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // Only field id 2 is kept, as a Bundle. Other ids are skipped by their encoded
                    // size, so the loop stays aligned. If id 2 is missing, the message is built
                    // with a null bundle, and if it repeats, the last copy wins.
                    if (SafeParcelReader.getFieldId(readHeader) != 2) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader);
                    } else {
                        bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    }
                }
                // Fails when the read position is not exactly at the record end, which catches a
                // size mismatch between header and fields.
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new RemoteMessage(bundle);
            case 6:
                // The string goes to u on the object returned by r_2.k(). If u throws
                // JSONException, obj stays null and the cast below returns null.
                z_2 parser = r_2.k();
                String readString3 = parcel.readString();
                try {
                    obj = parser.u(readString3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return (ads.AdRequestData) obj;
            case 7:
                z_2 parser2 = r_2.k();
                String readString4 = parcel.readString();
                try {
                    obj = parser2.u(readString4);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                return (ads.AdResponseData) obj;
            case 8:
                String readString5 = parcel.readString();
                try {
                    JSONObject jSONObject = new JSONObject(readString5);
                    // The optString calls with a null fallback give null for absent keys.
                    // maxRedirects defaults to 0 and the three flags to false, so "{}" builds
                    // params that are all null, 0 and false.
                    String optString = jSONObject.optString("sessionId", null);
                    String optString2 = jSONObject.optString("ppid", null);
                    int optInt = jSONObject.optInt("maxRedirects", 0);
                    String optString3 = jSONObject.optString("language", null);
                    boolean optBoolean = jSONObject.optBoolean("doesRestrictToCustomPlayer", false);
                    String optString4 = jSONObject.optString("playerType", null);
                    String optString5 = jSONObject.optString("playerVersion", null);
                    boolean optBoolean2 = jSONObject.optBoolean("autoPlayAdBreaks", false);
                    boolean optBoolean3 = jSONObject.optBoolean("isDebugMode", false);
                    return new ads.AdRequestParams(optString, optString2, optInt, optString3, optBoolean, optString4, optString5, optBoolean2, optBoolean3);
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    // Malformed JSON gives null for this type rather than a default object.
                    return null;
                }
            case 9:
                z_2 parser3 = r_2.k();
                String readString6 = parcel.readString();
                try {
                    obj = parser3.u(readString6);
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }
                return (ads.AdEventData) obj;
            case 10:
                com.facebook.i_2 configParser = r_2.b0();
                String readString7 = parcel.readString();
                // The typed list is read right after the string, so the writer must put the JSON
                // string first and the playlist second.
                ArrayList createTypedArrayList = parcel.createTypedArrayList(media.MediaItemData.CREATOR);
                try {
                    // If o or the JSON constructor throws, obj is still null when it reaches the
                    // builder constructor below.
                    obj = configParser.o(new JSONObject(readString7));
                } catch (JSONException e5) {
                    e5.printStackTrace();
                }
                config.LinkBuilder builder = new config.LinkBuilder((config.AdProperties) obj);
                // The playlist from the parcel replaces whatever the builder took from the parsed
                // properties.
                builder.playlist = createTypedArrayList;
                return new config.AdProperties(builder);
            case 11:
                String readString8 = parcel.readString();
                // The default LinkResult is returned only when the JSON cannot be parsed; on
                // success the mapper's result replaces it.
                com.facebook.i_2 emptyResultSource = new com.facebook.i_2(11);
                config.LinkResult linkResult = new config.LinkResult(emptyResultSource);
                try {
                    linkResult = ads.json.JsonMapper.parseLinkResult(null, new JSONObject(readString8));
                } catch (JSONException e6) {
                    e6.printStackTrace();
                }
                return linkResult;
            case 12:
                String readString9 = parcel.readString();
                // This default content is what a parse failure returns, whether in the JSON text
                // or in reading a "sites" element.
                z_2 emptyLinkData = new z_2(16, 0);
                config.LinkContent linkContent = new config.LinkContent(emptyLinkData);
                try {
                    JSONObject jSONObject2 = new JSONObject(readString9);
                    z_2 linkData = new z_2(16, 0);
                    linkData.b = jSONObject2.optString("link", null);
                    linkData.c = jSONObject2.optString("code", null);
                    // Without a fallback, optString returns an empty string for a missing key, so
                    // "heading" becomes "" while missing "link" or "code" become null.
                    linkData.d = jSONObject2.optString("heading");
                    // Example: "sites":["a","b"] gives a two-element list in e, and when "sites"
                    // is absent e keeps whatever the new instance already held.
                    JSONArray optJSONArray = jSONObject2.optJSONArray("sites");
                    if (optJSONArray != null) {
                        ArrayList arrayList = new ArrayList();
                        while (index < optJSONArray.length()) {
                            arrayList.add(optJSONArray.getString(index));
                            index++;
                        }
                        linkData.e = arrayList;
                    }
                    return new config.LinkContent(linkData);
                } catch (JSONException e7) {
                    e7.printStackTrace();
                    return linkContent;
                }
            case 13:
                String readString10 = parcel.readString();
                metadata.MetaData metaData = new metadata.MetaData(new z_2(17, 0));
                // A null string yields null, and the default MetaData is returned only for a
                // non-null string that is not valid JSON.
                if (readString10 != null) {
                    try {
                        return ads.json.JsonMapper.parseMetaData(new JSONObject(readString10));
                    } catch (JSONException e8) {
                        e8.printStackTrace();
                        return metaData;
                    }
                }
                return null;
            case 14:
                z_2 parser4 = r_2.k();
                String readString11 = parcel.readString();
                try {
                    obj = parser4.u(readString11);
                } catch (JSONException e9) {
                    e9.printStackTrace();
                }
                return (metadata.ContentItem) obj;
            case 15:
                z_2 parser5 = r_2.k();
                String readString12 = parcel.readString();
                try {
                    obj = parser5.u(readString12);
                } catch (JSONException e10) {
                    e10.printStackTrace();
                }
                return (metadata.ContentDetails) obj;
            case 16:
                z_2 parser6 = r_2.k();
                String readString13 = parcel.readString();
                try {
                    obj = parser6.u(readString13);
                } catch (JSONException e11) {
                    e11.printStackTrace();
                }
                return (tracks.MediaTrackData) obj;
            case 17:
                z_2 parser7 = r_2.k();
                String readString14 = parcel.readString();
                try {
                    obj = parser7.u(readString14);
                } catch (JSONException e12) {
                    e12.printStackTrace();
                }
                return (captions.CaptionData) obj;
            case 18:
                z_2 parser8 = r_2.k();
                String readString15 = parcel.readString();
                try {
                    // The parsed value is passed to the check call and then returned.
                    Object parsed = parser8.u(readString15);
                    util.ValueChecks.check(parsed);
                    return (captions.CaptionCue) parsed;
                } catch (JSONException e13) {
                    e13.printStackTrace();
                    // A parse failure returns null, and the check call is never reached in that
                    // case.
                    return null;
                }
            case 19:
                String readString16 = parcel.readString();
                // Returned only when a non-null string fails to parse, while a null string gives
                // null below.
                m1_2 emptyLevelData = new m1_2(1);
                quality.QualityLevel qualityLevel = new quality.QualityLevel(emptyLevelData);
                if (readString16 != null) {
                    try {
                        JSONObject jSONObject3 = new JSONObject(readString16);
                        String optString6 = jSONObject3.optString("label");
                        // Missing numeric keys default to -1. Example:
                        // {"label":"720p","bitrate":2000} gives bitrate 2000 and width, height,
                        // index and playlistPosition all -1.
                        int optInt2 = jSONObject3.optInt("bitrate", -1);
                        int optInt3 = jSONObject3.optInt("width", -1);
                        int optInt4 = jSONObject3.optInt("height", -1);
                        int optInt5 = jSONObject3.optInt("index", -1);
                        int optInt6 = jSONObject3.optInt("playlistPosition", -1);
                        m1_2 levelData = new m1_2(1);
                        levelData.c = optInt2;
                        // Height goes to e and width to f, so the two keys are crossed relative to
                        // their read order; anyone changing this must keep that mapping.
                        levelData.e = optInt4;
                        levelData.f = optInt3;
                        levelData.b = optInt5;
                        levelData.a = optInt6;
                        levelData.d = optString6;
                        return new quality.QualityLevel(levelData);
                    } catch (JSONException e14) {
                        e14.printStackTrace();
                        return qualityLevel;
                    }
                }
                return null;
            case 20:
                Object defaultType = ads.json.AdJsonCodec.DEFAULT_TYPE;
                String readString17 = parcel.readString();
                com.facebook.i_2 emptyAdSource = new com.facebook.i_2(12);
                adbreaks.AdBreakData adBreakData = new adbreaks.AdBreakData(emptyAdSource);
                // A null string gives null, a valid one goes to AdJsonCodec.parseAd, and malformed
                // JSON gives the default ad break.
                if (readString17 != null) {
                    try {
                        return ads.json.AdJsonCodec.parseAd(new JSONObject(readString17));
                    } catch (JSONException e15) {
                        e15.printStackTrace();
                        return adBreakData;
                    }
                }
                return null;
            case 21:
                String readString18 = parcel.readString();
                // This empty manifest, with all three fields null, is what a parse failure
                // returns.
                manifest.ManifestData manifestData = new manifest.ManifestData(null, null, null);
                try {
                    return ads.json.JsonMapper.parseManifest(new JSONObject(readString18));
                } catch (JSONException e16) {
                    e16.printStackTrace();
                    return manifestData;
                }
            case 22:
                String readString19 = parcel.readString();
                mediagroups.MediaGroupData mediaGroupData = new mediagroups.MediaGroupData(null, null, null, false, false);
                // Null input gives null. The string keys use optString without a fallback, so
                // missing name, language or groupid become "", and the two booleans default to
                // false.
                if (readString19 != null) {
                    try {
                        JSONObject jSONObject4 = new JSONObject(readString19);
                        String optString7 = jSONObject4.optString("name");
                        String optString8 = jSONObject4.optString("language");
                        String optString9 = jSONObject4.optString("groupid");
                        boolean optBoolean4 = jSONObject4.optBoolean("defaulttrack", false);
                        boolean optBoolean5 = jSONObject4.optBoolean("autoselect", false);
                        return new mediagroups.MediaGroupData(optString7, optString8, optString9, optBoolean4, optBoolean5);
                    } catch (JSONException e17) {
                        e17.printStackTrace();
                        return mediaGroupData;
                    }
                }
                return null;
            case 23:
                String readString20 = parcel.readString();
                // This default chapter is returned only when parseChapter or the JSON constructor
                // throws JSONException.
                chapters.ChapterData chapterData = new chapters.ChapterData(new z_2(19, 0));
                try {
                    return ads.json.JsonMapper.parseChapter(new JSONObject(readString20));
                } catch (JSONException e18) {
                    e18.printStackTrace();
                    return chapterData;
                }
            case 24:
                String readString21 = parcel.readString();
                app.model.InfoBuilder infoBuilder = new app.model.InfoBuilder();
                // A fresh builder produces the default info object that is returned when the JSON
                // is malformed.
                app.model.ParcelableInfo parcelableInfo = new app.model.ParcelableInfo(infoBuilder);
                try {
                    return ads.json.JsonMapper.parseInfo(new JSONObject(readString21));
                } catch (JSONException e19) {
                    e19.printStackTrace();
                    return parcelableInfo;
                }
            case 25:
                String readString22 = parcel.readString();
                // Fallback for malformed JSON: id 0, start 0.0, end 0.0.
                media.CueData cueData = new media.CueData(0, 0.0d, 0.0d);
                if (readString22 != null) {
                    try {
                        JSONObject jSONObject5 = new JSONObject(readString22);
                        // id and startTime are required, because getInt and getDouble throw
                        // JSONException when they are missing, which yields the fallback. endTime
                        // is optional, and optDouble gives NaN when it is absent. Example:
                        // {"id":3,"startTime":1.5} gives (3, 1.5, NaN).
                        return new media.CueData(jSONObject5.getInt("id"), jSONObject5.getDouble("startTime"), jSONObject5.optDouble("endTime"));
                    } catch (JSONException e20) {
                        e20.printStackTrace();
                        return cueData;
                    }
                }
                return null;
            case 26:
                String readString23 = parcel.readString();
                // The default cue list wraps a new session context and is returned only when
                // parsing throws.
                media.CueListData cueListData = new media.CueListData(new session.AdSessionContext());
                try {
                    return ads.json.JsonMapper.parseCueList(new JSONObject(readString23));
                } catch (JSONException e21) {
                    e21.printStackTrace();
                    return cueListData;
                }
            default:
                // Any type outside 0 to 26 lands here. It reads a JSON string and then an
                // ExtraData parcelable, so the writer must write them in that order.
                s_2 itemParser = r_2.c0();
                String readString24 = parcel.readString();
                // The ExtraData parcelable is read before the JSON is parsed, so it leaves the
                // parcel even when parsing later fails and null is returned.
                extras.ExtraData extraData = (extras.ExtraData) parcel.readParcelable(extras.ExtraData.class.getClassLoader());
                media.MediaItemData parsedItem;
                try {
                    parsedItem = itemParser.b(new JSONObject(readString24));
                } catch (JSONException e22) {
                    e22.printStackTrace();
                    return null;
                }
                // Copy the parsed item into a builder and attach the parcelled extra data
                media.MediaItemBuilder itemBuilder = new media.MediaItemBuilder();
                // The parsed item is copied field by field into a new builder, so that the extra
                // data can be replaced before the item is rebuilt.
                itemBuilder.title = parsedItem.title;
                itemBuilder.description = parsedItem.description;
                itemBuilder.file = parsedItem.file;
                itemBuilder.image = parsedItem.image;
                itemBuilder.mediaId = parsedItem.mediaId;
                itemBuilder.feedId = parsedItem.feedId;
                itemBuilder.recommendations = parsedItem.recommendations;
                itemBuilder.sources = parsedItem.sources;
                itemBuilder.tracks = parsedItem.tracks;
                itemBuilder.adSchedule = parsedItem.adSchedule;
                itemBuilder.externalMetadata = parsedItem.externalMetadata;
                itemBuilder.extraData = parsedItem.extraData;
                itemBuilder.startTime = parsedItem.startTime;
                itemBuilder.duration = parsedItem.duration;
                itemBuilder.httpHeaders = parsedItem.httpHeaders;
                itemBuilder.imaSettings = parsedItem.imaSettings;
                // Overrides the extraData copied from the parsed item, so the parcelled value,
                // which may be null, is the one the result carries.
                itemBuilder.extraData = extraData;
                return new media.MediaItemData(itemBuilder);
        }
    }

    /**
     * Allocates an array of length i whose element type follows the same type numbering as
     * createFromParcel, and a negative i makes the array allocation throw.
     */
    @Override
    public final Object[] newArray(int i) {
        // The case numbers here mirror those in createFromParcel; adding a type means adding it to
        // both switches under the same number.
        switch (this.type) {
            case 0:
                return new SavedState[i];
            case 1:
                return new com.google.android.material.timepicker.g_2[i];
            case 2:
                return new intents.IntentAction[i];
            case 3:
                return new sharing.ShareFields[i];
            case 4:
                return new sharing.ListHolder[i];
            case 5:
                return new RemoteMessage[i];
            case 6:
                return new ads.AdRequestData[i];
            case 7:
                return new ads.AdResponseData[i];
            case 8:
                return new ads.AdRequestParams[i];
            case 9:
                return new ads.AdEventData[i];
            case 10:
                return new config.AdProperties[i];
            case 11:
                return new config.LinkResult[i];
            case 12:
                return new config.LinkContent[i];
            case 13:
                return new metadata.MetaData[i];
            case 14:
                return new metadata.ContentItem[i];
            case 15:
                return new metadata.ContentDetails[i];
            case 16:
                return new tracks.MediaTrackData[i];
            case 17:
                return new captions.CaptionData[i];
            case 18:
                return new captions.CaptionCue[i];
            case 19:
                return new quality.QualityLevel[i];
            case 20:
                return new adbreaks.AdBreakData[i];
            case 21:
                return new manifest.ManifestData[i];
            case 22:
                return new mediagroups.MediaGroupData[i];
            case 23:
                return new chapters.ChapterData[i];
            case 24:
                return new app.model.ParcelableInfo[i];
            case 25:
                return new media.CueData[i];
            case 26:
                return new media.CueListData[i];
            // Matches the default branch of createFromParcel, so any unknown type number produces
            // MediaItemData arrays.
            default:
                return new media.MediaItemData[i];
        }
    }
}
