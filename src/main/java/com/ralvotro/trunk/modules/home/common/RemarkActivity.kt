/*
 * Lets the user edit one remark and returns the result through a callback instead of an activity
 * result. The caller leaves a RemarkActivity.Intent in DataCenter's intentMap, and the intent
 * property takes it out when the activity object is built. onCreate then styles the toolbar and
 * fills the editor from the stored hint and remark. The completed menu item passes the edited text
 * to the complete callback and closes the screen.
 */
package com.ralvotro.trunk.modules.home.common

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.ralvotro.trunk.R
import com.ralvotro.trunk.base.extension.textColor
import com.ralvotro.trunk.base.extension.visible
import com.ralvotro.trunk.base.platform.BaseActivity
import com.ralvotro.trunk.base.platform.BaseCompleteIntent
import com.ralvotro.trunk.base.platform.DataCenter
import com.ralvotro.trunk.base.utils.ResourceUtils

class RemarkActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remark)
        initToolbar()
        // Tints the back arrow orange with SRC_ATOP, matching the orange title text set below.
        val drawable = ResourceUtils.setDrawableColor(
            this,
            R.drawable.back_black,
            ContextCompat.getColor(this, R.color.colorOrange),
            PorterDuff.Mode.SRC_ATOP
        )
        findViewById<Toolbar>(R.id.toolbar).apply {
            navigationIcon = drawable
        }
        findViewById<TextView>(R.id.tv_normal).text = "备注"
        findViewById<TextView>(R.id.tv_normal).textColor(R.color.colorOrange)
        findViewById<TextView>(R.id.tv_normal).setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        findViewById<TextView>(R.id.tv_normal).visible()
        findViewById<EditText>(R.id.et_order_remark).requestFocus()
        intent?.run {
            hint?.run {
                findViewById<EditText>(R.id.et_order_remark).hint = this
            }
        }
        intent?.run {
            remark?.run {
                findViewById<EditText>(R.id.et_order_remark).setText(this)
                // Puts the cursor after the last character, so typing appends to the text. For
                // example, a remark of "abc" gives selection 3.
                findViewById<EditText>(R.id.et_order_remark).setSelection(this.length)
            }
        }
        findViewById<TextView>(R.id.tv_menu_completed).visible()
        findViewById<TextView>(R.id.tv_menu_completed).setOnClickListener {
            val text = findViewById<EditText>(R.id.et_order_remark).text.toString()
            // complete is optional. If the intent or its callback is null, the text is dropped and
            // the screen still closes.
            intent?.run { complete?.let { it(text) } }
            finish()
        }
    }

    /**
     * Carries this screen's inputs, both optional. remark pre-fills the editor, and hint is shown
     * while the editor is empty.
     */
    class Intent : BaseCompleteIntent<String>() {
        var remark: String? = null
        var hint: String? = null
    }

    // Taken once from the shared intent map when the activity is created
    var intent: Intent? = run {
        // With no stored entry, intent stays null and the editor opens blank. Removing the key
        // after reading it leaves no stale Intent behind for a later launch.
        val intent =
            DataCenter.instance.intentMap[Intent::class.toString()] as Intent?
        if (intent != null) {
            DataCenter.instance.intentMap.remove(Intent::class.toString())
        }
        intent
    }
}
