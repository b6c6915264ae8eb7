package model

import activity.AppContext
import app.referrer.AdvertisingIdTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The fixed lists that the referrer, link and advertising-id steps work through, and the
 * advertising-id request.
 */
class ReferrerData {
    @JvmField val numbers = listOf(12, 25, 36, 48, 50, 63, 72, 81, 96)
    @JvmField val fruits = listOf("apple", "banana", "cherry", "date", "elderberry", "fig", "grape")
    @JvmField val colors = listOf("red", "green", "blue", "yellow", "purple", "orange", "beige")
    @JvmField val texts = listOf("hello world", "good morning", "see you soon")
    @JvmField val entries = listOf("apple|red", "banana|yellow", "cherry|red", "plum>sweet>dark")

    /** The advertising id, read off the main thread, when the user accepted; "" without asking when not. */
    @Suppress("UNCHECKED_CAST")
    suspend fun requestAd(activity: AppContext, accepted: Boolean): String =
        if (accepted) withContext(Dispatchers.IO, AdvertisingIdTask(this, activity, null) as suspend CoroutineScope.() -> String) else ""
}
