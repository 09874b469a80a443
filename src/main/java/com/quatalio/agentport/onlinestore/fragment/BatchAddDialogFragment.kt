/*
 * Shows a bottom sheet with two batch-add choices: one opens MarketPushListActivity, and the other
 * opens house selection using houseType. The dialog is built in onCreateDialog on the current top
 * activity, with its window stretched full-width and anchored to the bottom. The no-argument
 * show() finds that activity's fragment manager and hands off to the overridden show, which
 * removes this instance before adding it again.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.house.activity.startSelectHouseActivity
import com.quatalio.agentport.onlinestore.activity.MarketPushListActivity

class BatchAddDialogFragment : DialogFragment() {

    /**
     * Passed unchanged to startSelectHouseActivity when llCompany is tapped, so callers must set
     * it before that tap; it defaults to 2.
     */
    var houseType = 2

    fun show(){
        // The top activity must be a FragmentActivity, or this cast throws before the guarded show
        // below is reached.
        val activity = ActivityUtils.getTopActivity() as FragmentActivity
        show(activity.supportFragmentManager, "")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mRootView =
            LayoutInflater.from(context).inflate(R.layout.fragment_dialog_batch_add, null, false)
        mRootView.findViewById<LinearLayout>(R.id.llStorePush).setOnClickListener {
            ActivityUtils.startActivity(MarketPushListActivity::class.java)
            dismiss()
        }
        mRootView.findViewById<LinearLayout>(R.id.llCompany).setOnClickListener {
            dismiss()
            startSelectHouseActivity(houseType, true)
        }
        return initDialog(mRootView)
    }

    private fun initDialog(mRootView: View): Dialog {
        // Built on the top activity with DialogStyle rather than on the fragment's own context.
        val mDialog = Dialog(ActivityUtils.getTopActivity(), R.style.DialogStyle)
        mDialog.setContentView(mRootView)
        mDialog.setCanceledOnTouchOutside(true)

        // Full-width sheet anchored to the bottom of the screen
        mDialog.window!!.run {
            setGravity(Gravity.BOTTOM)
            val lp: WindowManager.LayoutParams = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The edited params are assigned back so the window applies the new width and height.
            attributes = lp
        }

        return mDialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Queues removal of this instance ahead of the add that super.show commits, so a
            // second show on the same instance re-adds it; any exception is only printed.
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
