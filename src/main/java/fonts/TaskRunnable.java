/*
 * Packs several unrelated deferred jobs into one Runnable: kind picks a branch in run, and the
 * three untyped slots carry that branch's inputs, cast to whatever it expects. Kinds 2 and 1 work
 * as a pair: kind 2 runs a Callable on the current thread and posts a kind 1 task to a Handler,
 * which hands the value to a receiver on that Handler's thread. Kind 5 makes a blocking Graph API
 * request for a deferred app link, falls back to the link data on the launching activity's intent,
 * and resumes a continuation with the target. Kinds 6 and 7 replay lifecycle callbacks.
 */
package fonts;

import messaging.ChannelMessage;
import messaging.ServiceCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.referrer.ActionContext;
import app.referrer.JoinFormatter;

import lifecycle.LifecycleState;
import lifecycle.LifecycleStateCompat;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.Utility;
import com.facebook.internal.Validate;

import model.ReferrerData;

import widget.TypefaceReceiver;

import callbacks.ResultReceiver;

import requests.TypefaceRequest;

import tasks.TaskFuture;

import service.MessageListener;
import service.ServiceConnection;
import service.ServiceMessage;

import views.ViewController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch in run; any value outside 0 to 7 takes the default branch.
     */
    public final int kind;
    /**
     * The meaning of each slot depends on kind; a slot holding the wrong type ends in a
     * ClassCastException when run executes.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the slots in argument order; the five-argument constructor below rotates them
     * instead.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppLinkData intentAppLinkData;
        Object obj = this.first;
        Object obj2 = this.second;
        Object obj3 = this.third;
        int i = this.kind;
        boolean z = true;
        Bundle bundle = null;
        AppLinkData appLinkData = null;
        switch (i) {
            case 0:
                TypefaceRequest typefaceRequest = (TypefaceRequest) obj2;
                Typeface typeface = (Typeface) obj3;
                // The receiver is optional; with none set the typeface is dropped without error.
                TypefaceReceiver typefaceReceiver = (TypefaceReceiver) typefaceRequest.receiver;
                if (typefaceReceiver != null) {
                    typefaceReceiver.onTypeface(typeface);
                    return;
                }
                return;
            // Delivers the value in third to the receiver in second; when posted by kind 2 this
            // runs on the Handler's thread.
            case 1:
                ((ResultCallback) ((ResultReceiver) obj2)).onResult(obj3);
                return;
            case 2:
                // Stays null when the Callable throws, so the receiver gets null both for a
                // failure and for a null result; the exception itself is discarded.
                Object obj4 = null;
                try {
                    // The Callable runs on whatever thread runs this task; only delivery moves to
                    // the Handler in first, through a new kind 1 task whose second and third are
                    // the receiver and the value.
                    obj4 = ((Callable) obj2).call();
                } catch (Exception unused) {
                }
                ((Handler) obj).post(new TaskRunnable(this, (ResultReceiver) obj3, obj4, 1));
                return;
            case 3:
                try {
                    // get blocks until the future completes; if it is interrupted or the future
                    // fails, the flag keeps its initial value true when the listener is called.
                    z = ((Boolean) ((TaskFuture) obj).get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused2) {
                }
                ((MessageListener) obj2).onMessage((ChannelMessage) obj3, z);
                return;
            // Hands the message in third to the connection's dispatcher, with the callback taken
            // from first.
            case 4:
                ((ServiceConnection) obj2).dispatcher.dispatch((ServiceMessage) obj3, (ServiceCallback) obj);
                return;
            case 5:
                AppLinkData appLinkData2 = null;
                Context context = (Context) obj2;
                Object[] objArr = {(String) obj3};
                ActionContext actionContext = (ActionContext) obj;
                // Builds the request body from the event type, attribution identifiers, anonymous
                // device id, the limit-event setting, SDK version and package name. A JSON error
                // here escapes as FacebookException, so the continuation is not resumed on that
                // path.
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("event", "DEFERRED_APP_LINK");
                    AttributionIdentifiers attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(context);
                    Utility.setAppEventAttributionParameters(jSONObject, attributionIdentifiers, AppEventsLogger.getAnonymousAppDeviceGUID(context), FacebookSdk.getLimitEventAndDataUsage(context), context);
                    Utility.putSdkVersion(FacebookSdk.getSdkVersion(), jSONObject);
                    jSONObject.put("application_package_name", context.getPackageName());
                } catch (JSONException e) {
                    throw new FacebookException("An error occurred while preparing deferred app link", e);
                }
                // The Graph path is the string in third followed by /activities.
                String format = String.format("%s/activities", objArr);
                try {
                    // executeAndWait blocks the calling thread until the response arrives, so this
                    // branch needs a background thread. Any exception from the request or the
                    // parsing below is swallowed, leaving appLinkData2 with whatever was parsed so
                    // far, possibly null.
                    JSONObject jSONObject2 = GraphRequest.newPostRequest(null, format, jSONObject, null).executeAndWait().getJsonObject();
                    if (jSONObject2 != null) {
                        String optString = jSONObject2.optString("applink_args");
                        // click_time defaults to -1 when absent, and -1 means no tap time is added
                        // to the link.
                        long optLong = jSONObject2.optLong("click_time", -1L);
                        String optString2 = jSONObject2.optString("applink_class");
                        String optString3 = jSONObject2.optString("applink_url");
                        // Without applink_args there is no deferred link, and the class and URL
                        // fields are not used.
                        if (!TextUtils.isEmpty(optString)) {
                            appLinkData2 = AppLinkData.parse(optString);
                            if (appLinkData2 != null && optLong != -1) {
                                try {
                                    // Each extra field goes into both the JSON and the Bundle form
                                    // of the link args when each exists; a JSONException from the
                                    // JSON write skips the Bundle write for that field too.
                                    JSONObject jSONObject3 = appLinkData2.jsonArgs;
                                    if (jSONObject3 != null) {
                                        jSONObject3.put("com.facebook.platform.APPLINK_TAP_TIME_UTC", optLong);
                                    }
                                    Bundle bundle2 = appLinkData2.bundleArgs;
                                    if (bundle2 != null) {
                                        bundle2.putString("com.facebook.platform.APPLINK_TAP_TIME_UTC", Long.toString(optLong));
                                    }
                                } catch (JSONException unused3) {
                                }
                            }
                            if (appLinkData2 != null && optString2 != null) {
                                try {
                                    JSONObject jSONObject4 = appLinkData2.jsonArgs;
                                    if (jSONObject4 != null) {
                                        jSONObject4.put("com.facebook.platform.APPLINK_NATIVE_CLASS", optString2);
                                    }
                                    Bundle bundle3 = appLinkData2.bundleArgs;
                                    if (bundle3 != null) {
                                        bundle3.putString("com.facebook.platform.APPLINK_NATIVE_CLASS", optString2);
                                    }
                                } catch (JSONException unused4) {
                                }
                            }
                            if (appLinkData2 != null && optString3 != null) {
                                try {
                                    JSONObject jSONObject5 = appLinkData2.jsonArgs;
                                    if (jSONObject5 != null) {
                                        jSONObject5.put("com.facebook.platform.APPLINK_NATIVE_URL", optString3);
                                    }
                                    Bundle bundle4 = appLinkData2.bundleArgs;
                                    if (bundle4 != null) {
                                        bundle4.putString("com.facebook.platform.APPLINK_NATIVE_URL", optString3);
                                    }
                                } catch (JSONException unused5) {
                                }
                            }
                        }
                    }
                } catch (Exception unused6) {
                }
                ReferrerData referrerData = actionContext.state;
                List<String> entries = referrerData.entries;
                // Capitalizes the first character of each referrer entry and keeps the rest of the
                // string as it is.
                ArrayList normalizedEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
                for (String entryText : entries) {
                    normalizedEntries.add(StringsKt.capitalize(entryText));
                }
                // Tags the first entry by its content and the second by its length.
                ArrayList taggedEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(normalizedEntries, 10));
                // Example: entries apple and kiwi become Apple|fruit, from the capital A, and
                // Kiwi|short, from its length of 4; a second entry of 5 to 7 characters and every
                // later entry stay unchanged. The checks are case-sensitive, so a lowercase a does
                // not match.
                int index = 0;
                for (Object item : normalizedEntries) {
                    int nextIndex = index + 1;
                    // Guards against the index wrapping negative past Integer.MAX_VALUE;
                    // throwIndexOverflow throws, so the throw null is never reached.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String value = (String) item;
                    if (index != 0) {
                        if (index == 1) {
                            if (value.length() > 7) {
                                value = value.concat("|long");
                            } else if (value.length() < 5) {
                                value = value.concat("|short");
                            }
                        }
                    } else if (StringsKt.contains(value, "A", false)) {
                        value = value.concat("|fruit");
                    } else if (StringsKt.contains(value, "B", false)) {
                        value = value.concat("|tasty");
                    }
                    taggedEntries.add(value);
                    index = nextIndex;
                }
                // A parsed deferred link takes priority over the intent: when it has a target URI
                // the continuation resumes here and the branch returns.
                if (appLinkData2 != null) {
                    List<String> list = referrerData.entries;
                    ArrayList arrayList2 = new ArrayList();
                    for (String part : list) {
                        // Split pieces contain no bar, so substringBefore and substringAfter both
                        // fall back to the whole piece: entries a|b and a give pieces a, b, a and
                        // the groups a to [a, a] and b to [b].
                        CollectionsKt.addAll(arrayList2, StringsKt.split(part, new String[]{"|"}, false, 0));
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (String str2 : (ArrayList<String>) arrayList2) {
                        String substringBefore = StringsKt.substringBefore(str2, "|", str2);
                        Object obj5 = linkedHashMap.get(substringBefore);
                        if (obj5 == null) {
                            obj5 = new ArrayList();
                            linkedHashMap.put(substringBefore, obj5);
                        }
                        ((List) obj5).add(StringsKt.substringAfter(str2, "|", str2));
                    }
                    LinkedHashMap filteredMap = new LinkedHashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        if (((List) entry.getValue()).size() >= 1) {
                            filteredMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Uri uri = appLinkData2.targetUri;
                    String uriString;
                    String substring;
                    if (uri != null && (uriString = uri.toString()) != null) {
                        // Drops the first eight characters, the length of the https scheme with
                        // its two slashes, so such a URI resumes with host and path. A target
                        // string shorter than eight characters throws
                        // StringIndexOutOfBoundsException, outside any catch.
                        substring = uriString.substring(8);
                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                    } else {
                        substring = null;
                    }
                    if (substring != null) {
                        actionContext.continuation.resumeWith(substring);
                        return;
                    }
                }
                List<String> list2 = referrerData.entries;
                ArrayList arrayList3 = new ArrayList();
                for (String part : list2) {
                    CollectionsKt.addAll(arrayList3, StringsKt.toList(part.toString()));
                }
                // Falls back to the link data attached to the activity's launch intent;
                // Validate.notNull throws if the activity is null.
                Activity activity = actionContext.context;
                Validate.notNull(activity, "activity");
                Intent intent = activity.getIntent();
                if (intent != null) {
                    // Three sources are tried in order: the al_applink_data bundle, then the
                    // APPLINK_ARGS string extra, then the intent's data URI wrapped in a bare
                    // AppLinkData.
                    Bundle bundleExtra = intent.getBundleExtra("al_applink_data");
                    if (bundleExtra == null) {
                        intentAppLinkData = null;
                    } else {
                        AppLinkData appLinkData3 = new AppLinkData();
                        appLinkData3.targetUri = intent.getData();
                        AppLinkData.storeData(appLinkData3.targetUri);
                        Uri uri2 = appLinkData3.targetUri;
                        // The intent's data URI is preferred; the bundle's target_url is used only
                        // when the intent carries no data.
                        if (uri2 == null) {
                            String string = bundleExtra.getString("target_url");
                            if (string != null) {
                                appLinkData3.targetUri = Uri.parse(string);
                            }
                        }
                        appLinkData3.bundleArgs = bundleExtra;
                        appLinkData3.jsonArgs = null;
                        Bundle bundle5 = bundleExtra.getBundle("referer_data");
                        if (bundle5 != null) {
                            bundle5.getString("fb_ref");
                        }
                        Bundle bundle6 = bundleExtra.getBundle("extras");
                        if (bundle6 != null) {
                            String string2 = bundle6.getString("deeplink_context");
                            if (string2 != null) {
                                try {
                                    JSONObject jSONObject6 = new JSONObject(string2);
                                    if (jSONObject6.has("promo_code")) {
                                        jSONObject6.getString("promo_code");
                                    }
                                } catch (JSONException unused7) {
                                }
                            }
                        }
                        intentAppLinkData = appLinkData3;
                    }
                    if (intentAppLinkData == null) {
                        intentAppLinkData = AppLinkData.parse(intent.getStringExtra("com.facebook.platform.APPLINK_ARGS"));
                    }
                    if (intentAppLinkData == null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            appLinkData = new AppLinkData();
                            appLinkData.targetUri = data;
                            AppLinkData.storeData(data);
                        }
                    } else {
                        appLinkData = intentAppLinkData;
                    }
                }
                CollectionsKt.windowed(CollectionsKt.chunked(referrerData.entries, 3, JoinFormatter.colonJoinerThird), 4, 2, false, JoinFormatter.arrowJoinerThird);
                String result;
                // Without a target URI the continuation resumes with an empty string, so each path
                // that gets here resumes it exactly once.
                if (appLinkData != null && appLinkData.targetUri != null) {
                    List<String> list3 = referrerData.entries;
                    ArrayList arrayList4 = new ArrayList();
                    for (String part : list3) {
                        CollectionsKt.addAll(arrayList4, StringsKt.lines(part));
                    }
                    ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
                    for (String part : (ArrayList<String>) arrayList4) {
                        arrayList5.add(CollectionsKt.joinToString(StringsKt.split(part, new String[]{">"}, false, 0), ", ", "", "", -1, "...", null));
                    }
                    CollectionsKt.sort(arrayList5);
                    // Strips the same eight leading characters as the deferred case, with the same
                    // failure for a shorter string.
                    result = String.valueOf(appLinkData.targetUri).substring(8);
                    Intrinsics.checkNotNullExpressionValue(result, "this as java.lang.String).substring(startIndex)");
                } else {
                    result = "";
                }
                actionContext.continuation.resumeWith(result);
                return;
            // Replays the callbacks for every stage the state has already reached, in ascending
            // order. A state above 0 passes the saved bundle stored under the key in third, or
            // null when nothing is saved. Stages 2 to 4 then call onStart, onResume and onStop.
            case 6:
                if (((LifecycleState) obj).state > 0) {
                    LifecycleCallback callback = (LifecycleCallback) obj2;
                    Bundle savedState = ((LifecycleState) obj).savedState;
                    if (savedState != null) {
                        // The key in third picks this callback's own sub-bundle out of the saved
                        // state.
                        bundle = savedState.getBundle((String) obj3);
                    }
                    callback.onCreate(bundle);
                }
                if (((LifecycleState) obj).state >= 2) {
                    ((LifecycleCallback) obj2).onStart();
                }
                if (((LifecycleState) obj).state >= 3) {
                    ((LifecycleCallback) obj2).onResume();
                }
                if (((LifecycleState) obj).state >= 4) {
                    ((LifecycleCallback) obj2).onStop();
                }
                // Stage 5 adds no callback beyond onStop; the getClass call only fails fast on a
                // null callback.
                if (((LifecycleState) obj).state >= 5) {
                    ((LifecycleCallback) obj2).getClass();
                    return;
                }
                return;
            // Repeats the kind 6 replay for the compat state holder; a null saved state passes
            // null to onCreate.
            case 7:
                if (((LifecycleStateCompat) obj).state > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) obj2;
                    Bundle bundle7 = ((LifecycleStateCompat) obj).savedState;
                    if (bundle7 != null) {
                        bundle7 = bundle7.getBundle((String) obj3);
                    }
                    lifecycleCallback.onCreate(bundle7);
                }
                if (((LifecycleStateCompat) obj).state >= 2) {
                    ((LifecycleCallback) obj2).onStart();
                }
                if (((LifecycleStateCompat) obj).state >= 3) {
                    ((LifecycleCallback) obj2).onResume();
                }
                if (((LifecycleStateCompat) obj).state >= 4) {
                    ((LifecycleCallback) obj2).onStop();
                }
                if (((LifecycleStateCompat) obj).state >= 5) {
                    ((LifecycleCallback) obj2).getClass();
                    return;
                }
                return;
            // Any other kind only touches the controller in first when the view in third is
            // non-null, and fails with a NullPointerException if that controller is null.
            default:
                View view = (View) obj3;
                if (view != null) {
                    ((ViewController) obj).getClass();
                }
                return;
        }
    }

    /**
     * Takes the slots in a rotated order: the first argument goes to second, the second to third
     * and the third to first, and i2 is not stored. Kind 2 creates its posted task through the
     * four-argument form instead.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
    }
}
