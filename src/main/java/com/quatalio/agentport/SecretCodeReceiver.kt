/*
 * Opens MainActivity in a new task when the telephony secret-code broadcast arrives; a null intent
 * or any other action is ignored.
 */
package com.quatalio.agentport

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony

class SecretCodeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null ){
            return
        }

        val action: String? = intent.getAction()

        if (Telephony.Sms.Intents.SECRET_CODE_ACTION == action) {

            val START_MAIN = Intent(Intent.ACTION_MAIN)
            START_MAIN.setClass(context, MainActivity::class.java)
            // A receiver's context is not an activity, so starting one requires this flag.
            START_MAIN.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(START_MAIN)

        }
    }
}
