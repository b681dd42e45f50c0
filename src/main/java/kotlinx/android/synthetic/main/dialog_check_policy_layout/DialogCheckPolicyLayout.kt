// Stands in for the kotlin-android-extensions synthetic accessors of
// res/layout/dialog_check_policy_layout.xml (that plugin does not exist for Maven): the views
// NoticeDialog.kt uses, looked up on the Dialog by id.
package kotlinx.android.synthetic.main.dialog_check_policy_layout

import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import prironor.com.school.R

val Dialog.infoText: TextView get() = findViewById<TextView>(R.id.infoText)!!

val Dialog.onAcceptBt: Button get() = findViewById<Button>(R.id.onAcceptBt)!!

val Dialog.onDeniedBt: Button get() = findViewById<Button>(R.id.onDeniedBt)!!
