package app.referrer;

import android.os.SystemClock;

import activity.AppContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import model.ReferrerData;

import kotlinx.coroutines.CoroutineScope;

import kotlin.text.StringsKt;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * This is a suspend lambda taking a scope and a continuation. create copies the captured referrer
 * data and context into a fresh instance, so every run starts from its own object.
 */
public final class AdvertisingIdTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReferrerData referrerData;
    public final AppContext appContext;

    public AdvertisingIdTask(ReferrerData referrerData, AppContext appContext, Continuation continuation) {
        super(2, continuation);
        this.referrerData = referrerData;
        this.appContext = appContext;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new AdvertisingIdTask(this.referrerData, this.appContext, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdvertisingIdTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final ReferrerData referrerData = this.referrerData;
        // Rethrows a failed resume value before any work is done.
        ResultKt.throwOnFailure(obj);
        try {
            // 1. Upper-case every character of each text
            List<String> input = referrerData.texts;
            List<String> uppercaseWords = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(input, 10));
            for (String word : input) {
                List<Character> uppercaseChars = new ArrayList<>(word.length());
                for (int i = 0; i < word.length(); i++) {
                    // Case is converted per char, so the length never changes. "ß" stays a single
                    // "ß" instead of becoming "SS".
                    char uppercased = Character.toUpperCase(word.charAt(i));
                    uppercaseChars.add(uppercased);
                }
                uppercaseWords.add(CollectionsKt.joinToString(uppercaseChars, "", "", "", -1, "...", null));
            }

            // 2. Data transformation (pure computation)
            List<String> mappedValues = uppercaseWords;
            List<String> tagged = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mappedValues, 10));
            int idx = 0;
            for (String s : mappedValues) {
                String current = s;
                if (idx < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Only the first entry is trimmed, and only the second and third are tagged.
                if (idx == 0) {
                    current = StringsKt.trim(current).toString();
                } else if (idx == 1) {
                    current = current.concat("|second");
                } else if (idx == 2) {
                    current = current.concat("|third");
                }
                tagged.add(current);
                idx++;
            }

            // 3. Query the handler, recording the elapsed time or the failure
            AppContext context = this.appContext;
            AdvertisingIdClient handler = new AdvertisingIdClient(context);
            AdvertisingIdClient.Info retObj;
            try {
                long startTime = SystemClock.elapsedRealtime();
                // Timing covers only start and getInfo. On failure the record gets -1 and the
                // throwable, the handler is finished, and the throwable is rethrown to the outer
                // catch.
                handler.start();
                retObj = handler.getInfo();
                AdvertisingIdClient.record(retObj, SystemClock.elapsedRealtime() - startTime, null);
            } catch (Throwable th) {
                try {
                    AdvertisingIdClient.record(null, -1L, th);
                } finally {
                    handler.finish();
                }
                throw th;
            }
            // The failure path already finished the handler above, so finish runs once on either
            // path.
            handler.finish();
            String value = retObj.getId();
            // A null value is returned as the literal text "null".
            if (value == null) {
                value = "null";
            }
            return value;
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback logic using list from referrerData.
            List<String> fallbackSource = referrerData.texts;
            List<String> flattened = new ArrayList<>();
            for (String key : fallbackSource) {
                List<String> parts = StringsKt.contains(key, "|", false) ? StringsKt.split(key, new String[]{"|"}, false, 0) : CollectionsKt.listOf(key);
                flattened.addAll(parts);
            }
            // Any Exception yields "000" followed by a random UUID. The result differs on every
            // call and is recognisable by its prefix.
            return "000" + UUID.randomUUID();
        }
    }
}
