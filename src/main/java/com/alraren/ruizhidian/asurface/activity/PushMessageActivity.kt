/*
 * Opens the main screen when a Umeng push notification is tapped, copying the message's extra
 * fields into the launch intent. Both onCreate and onNewIntent hand their intent to the click
 * listener, whose onMessage parses the raw payload and starts MainActivity.
 */
package com.alraren.ruizhidian.asurface.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage
import org.json.JSONObject

/**
 * umeng 消息推送透传消息 点击的界面
 */

public class PushMessageActivity : Activity() {

    private val umengClickListener = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            try {
                val rawMsg = msg.raw.toString()
                // optJSONObject gives null when extra is absent or is not an object, so the intent
                // then carries an empty bundle.
                var extra: JSONObject? = JSONObject(rawMsg).optJSONObject("extra")
                var intent = Intent(this@PushMessageActivity, MainActivity::class.java)
                var bundle = Bundle()
                extra?.let {
                    var iterator = it.keys()
                    while (iterator.hasNext()) {
                        var key = iterator.next()
                        // Every value is stored as a string, so a number such as 5 under extra
                        // reaches MainActivity as "5".
                        var value = it.optString(key)
                        bundle.putString(key, value)
                    }
                }
                intent.putExtras(bundle)
                this@PushMessageActivity.startActivity(intent)
                this@PushMessageActivity.finish()
            } catch (e: Exception) { //防御性处理
                val intent = Intent(this@PushMessageActivity, MainActivity::class.java)
                this@PushMessageActivity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        umengClickListener.onCreate(this, intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        umengClickListener.onNewIntent(intent)
    }

}
