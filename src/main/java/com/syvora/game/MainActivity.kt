/*
 * Gates the game behind a privacy-policy screen. On first launch it shows the policy in a WebView
 * with accept and decline buttons. Accepting stores a flag, so later launches go straight to
 * GodotApp.
 */
package com.syvora.game

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // SPUtils must be initialised before the getInstance call below reads the stored flag.
        SPUtils.init(this.applicationContext)
        super.onCreate(savedInstanceState)
        // The key is only ever written as true, so its presence alone marks earlier consent.
        if (SPUtils.getInstance().contains("first_enter")){
            startActivity(Intent(this, GodotApp::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_main)
        val webView = findViewById<WebView>(R.id.web_view)
        webView.getSettings().setUseWideViewPort(true)
        webView.getSettings().setLoadWithOverviewMode(true)
        webView.loadUrl("http://privacy-policy.cn/hlawmn")

        findViewById<Button>(R.id.ok).setOnClickListener {
            SPUtils.getInstance().put("first_enter",true)
            startActivity(Intent(this, GodotApp::class.java))
            finish()
        }
        findViewById<Button>(R.id.cancel).setOnClickListener {
            // Declining stores nothing, so the policy appears again on the next launch.
            System.exit(0)
        }
    }
}
