/*
 * Shows the splash layout, then starts a main-thread coroutine that moves to the IO dispatcher and
 * suspends until a TaskRunnable resumes it with a campaign string. That task gets a fresh
 * ReferrerData, this activity, the graph app id resource and 5. Once the campaign arrives, back on
 * the main thread, an install referrer client connects with a listener that carries the same
 * ReferrerData, the campaign, the link suffix and this activity twice.
 */
package com.notdoppler.cras.ui

import activity.AppContext
import android.os.Bundle
import app.referrer.ActionContext
import app.referrer.ReferrerLinkAction
import app.referrer.ReferrerStateListener
import com.notdoppler.cras.R
import coroutines.ForwardingContinuation
import fonts.TaskRunnable
import host.ActivityRef
import installreferrer.InstallReferrerClientWrapper
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ReferrerData

/** The launcher: finds the campaign and the install referrer, stores the link, then opens the age screen. */
class BonanzaSplash : AppContext(), ActivityRef {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val state = ReferrerData()
        CoroutineScope(Dispatchers.Main).launch {
            val campaign = withContext(Dispatchers.IO) {
                // The coroutine resumes only when the task resumes the ForwardingContinuation; if
                // it never does, the install referrer step below never starts.
                suspendCoroutine<String> { waiting ->
                    TaskRunnable(ActionContext(state, this@BonanzaSplash, ForwardingContinuation(waiting)),
                        this@BonanzaSplash, getString(R.string.graph_app_id), 5).run()
                }
            }
            val client = InstallReferrerClientWrapper()
            client.startConnection(ReferrerStateListener(state, client,
                ReferrerLinkAction(state, campaign, getString(R.string.link_suffix), this@BonanzaSplash, this@BonanzaSplash)))
        }
    }
}
