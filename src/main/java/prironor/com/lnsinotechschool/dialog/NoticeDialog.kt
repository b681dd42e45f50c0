/*
 * Shows a policy notice dialog whose text carries two tappable titles, each opening
 * HtmlLoadDetailActivity with a url and titleName extra. It reports the accept and deny buttons to
 * an optional PolicyClickListener as codes 1 and 2. Every constructor passes its arguments to
 * BaseDialog and then runs initView, which sets the layout before policy() and the button handlers
 * touch the synthetic views, so the listener can be assigned any time before a tap.
 */
package prironor.com.lnsinotechschool.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import kotlinx.android.synthetic.main.dialog_check_policy_layout.*
import prironor.com.lnsinotechschool.activity.HtmlLoadDetailActivity
import prironor.com.school.R

class NoticeDialog : BaseDialog {

    /**
     * Read only when a button is tapped, so it may be set after construction; while it is null,
     * button taps do nothing.
     */
    var listener: PolicyClickListener? = null
    private val policyText = "点击查看完整的《用户服务协议》和《隐私政策》"

    constructor(context: Activity) : super(context) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, alpha: Float, gravity: Int) : super(context, alpha, gravity) {
        initView(context)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initView(context)
    }

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Must come before policy() and the button lookups, because onAcceptBt, onDeniedBt and
        // infoText are resolved against this content view.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_check_policy_layout, null))
        policy()

        onAcceptBt.setOnClickListener {
            // Code 1 means accept and code 2 below means deny; neither handler dismisses the
            // dialog in this class.
            listener?.onConfirmPolicyCallBack(1)
        }

        onDeniedBt.setOnClickListener {
            listener?.onConfirmPolicyCallBack(2)
        }
    }

    // Makes the two bracketed titles in the notice text clickable links
    private fun policy() {

        // Indexes into policyText, 22 chars: 《 at 7 and 16, 》 at 14 and 21. Here start is 7 and
        // end is 15, so the first span, the service agreement, includes both brackets. Without two 《》 pairs, indexOf gives
        // -1 and setSpan throws.
        val startServiceIndex = policyText.indexOf("《")
        val endServiceIndex = policyText.indexOf("》") + 1
        // The second span, the privacy policy, starts after its 《 (17) and ends after its 》 (22),
        // so its opening bracket is not part of the link.
        val startPrivacyIndex = policyText.indexOf("《", endServiceIndex) + 1
        val endPrivacyIndex = policyText.indexOf("》", startPrivacyIndex) + 1

        val spannable = SpannableStringBuilder()
        spannable.append(policyText)

        val serviceClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                run {
                    // Here context is the dialog's own context property, not the constructor
                    // argument.
                    val intent = Intent(context, HtmlLoadDetailActivity::class.java)
                    // Both spans send this same url extra; only titleName differs between them.
                    intent.putExtra("url", "http://www.policy-host.example/tmp/upload/app.html")
                    intent.putExtra("titleName", "服务协议")
                    context.startActivity(intent)
                }
            }
        }

        val privacyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                run {
                    val intent = Intent(context, HtmlLoadDetailActivity::class.java)
                    intent.putExtra("url", "http://www.policy-host.example/tmp/upload/app.html")
                    intent.putExtra("titleName", "隐私政策")
                    context.startActivity(intent)
                }
            }
        }

        spannable.setSpan(serviceClick, startServiceIndex, endServiceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the spans still render, but taps on them never reach their
        // onClick.
        infoText.movementMethod = LinkMovementMethod.getInstance()
        infoText.text = spannable

        spannable.setSpan(privacyClick, startPrivacyIndex, endPrivacyIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        infoText.movementMethod = LinkMovementMethod.getInstance()
        infoText.text = spannable
    }

    interface PolicyClickListener {
        /**
         * type is 1 for accept and 2 for deny, as sent by initView.
         */
        fun onConfirmPolicyCallBack(type: Int)
    }

}
