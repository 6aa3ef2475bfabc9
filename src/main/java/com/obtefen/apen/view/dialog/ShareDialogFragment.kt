/*
 * Presents share targets in a centred dialog and sends a shared text resource either to a chat or
 * social app through an ACTION_SEND text/plain intent, or to the clipboard. Each click fetches the
 * text from the host activity, and then the dialog is dismissed. The three app paths find their
 * target differently: LINE and Facebook scan the activities that can handle the intent and pin the
 * match, while Messenger names its package outright and relies on the launch failing when it is
 * absent. When no target is found, a warning toast names the missing app.
 */
package com.obtefen.apen.view.dialog

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.obtefen.apen.R
import com.obtefen.apen.databinding.DialogShareBinding
import com.obtefen.apen.helper.annotation.ToastType
import com.obtefen.apen.helper.extens.toast
import com.obtefen.apen.view.base.BaseDialogFragment

class ShareDialogFragment : BaseDialogFragment<DialogShareBinding>() {

    override fun initView() {
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun getLayoutId() = R.layout.dialog_share

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_messenger -> shareToMessenger(activity, activity?.resources?.getString(R.string.share_content))
            R.id.txt_facebook -> shareToFB(activity, activity?.resources?.getString(R.string.share_content))
            R.id.txt_line -> shareToLine(activity, activity?.resources?.getString(R.string.share_content))
            R.id.txt_link -> {
                // The cast is to a non-nullable type, so this branch needs an attached activity.
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", activity?.resources?.getString(R.string.share_content))
                clipboard.setPrimaryClip(clip)
                activity?.let {
                    toast(it, "複製完成", Toast.LENGTH_SHORT, ToastType.NORMAL)
                }
            }
            R.id.txt_cancel -> {
                dismissAllowingStateLoss()
            }
        }

        // Runs after every click whatever the id, so each option also closes the dialog.
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            dialog.window!!.setGravity(Gravity.CENTER)
            // Same sizing as the profile dialog: 85% of screen width, e.g. 720 px gives 612.
            val width = (0.85 * mDisplayMetrics.widthPixels).toInt()

            dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.setCanceledOnTouchOutside(true)
        }
    }

    private fun shareToLine(mActivity: Activity?, content: String?) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, content)
            intent.type = "text/plain"

            val resInfoList = mActivity?.packageManager?.queryIntentActivities(intent, 0)
            var componentName: ComponentName? = null
            // Takes the first resolving activity whose package name contains the LINE package id
            // and targets that exact activity through an explicit component.
            for (i in resInfoList!!.indices) {
                val resInfo = resInfoList[i]
                val packageName = resInfo.activityInfo.packageName
                if (packageName.contains("jp.naver.line.android")) {
                    componentName = ComponentName(packageName, resInfo.activityInfo.name)
                    break
                }
            }
            if (componentName != null) {
                intent.component = componentName
                mActivity?.startActivity(intent)
            } else {
                activity?.let {
                    toast(it, String.format(mActivity?.getString(R.string.no_installed)!!, "LINE"), Toast.LENGTH_SHORT, ToastType.WARNING)
                }
            }
        } catch (e: Exception) {

        }

    }

    fun shareToFB(activity: Activity?, textBody: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, if (TextUtils.isEmpty(textBody)) "" else textBody)

        val packManager = activity?.packageManager
        // MATCH_DEFAULT_ONLY limits the results to activities accepting the default category, so
        // only those can be picked.
        val resolvedInfoList = packManager?.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)

        var resolved = false
        for (resolveInfo in resolvedInfoList!!) {
            // Both the full and lite apps match by lower-cased prefix, and setting only the
            // package lets the system choose the activity inside it.
            if (resolveInfo.activityInfo.packageName.lowercase().startsWith("com.facebook.katana") || resolveInfo.activityInfo.packageName.lowercase().startsWith("com.facebook.lite")) {
                shareIntent.setPackage(resolveInfo.activityInfo.packageName)
                resolved = true
                break
            }
        }
        if (resolved) {
            activity?.startActivity(shareIntent)
        } else {
            activity?.let {
                toast(it, String.format(it.getString(R.string.no_installed), "FACEBOOK"), Toast.LENGTH_SHORT, ToastType.WARNING)
            }
        }
    }

    fun shareToMessenger(activity: Activity?, text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"
        // No query is made here: if the package is not installed, startActivity throws and the
        // catch shows the warning.
        intent.setPackage("com.facebook.orca")

        try {
            activity?.startActivity(intent)
        } catch (ex: Exception) {

            activity?.let {
                toast(it, String.format(it.getString(R.string.no_installed), "FACEBOOK MESSENGER"), Toast.LENGTH_SHORT, ToastType.WARNING)
            }
        }

    }
}
