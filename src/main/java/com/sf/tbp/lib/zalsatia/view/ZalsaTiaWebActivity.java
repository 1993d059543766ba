/*
 * Web activity for component calls. It prepares its own Intent with a token header and page
 * options before BaseWebActivity builds the page. It then registers JavaScript handlers for back,
 * close, logout, showing the title bar and copying text. The directClose flag read from the Intent
 * makes the system back button finish at once instead of deferring to the base class.
 */
package com.sf.tbp.lib.zalsatia.view;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sf.tbp.lib.zalsatia.R;
import com.sf.trtms.lib.base.base.BaseWebActivity;
import com.sf.trtms.lib.base.base.BaseWebFragment;
import com.sf.trtms.lib.logger.Logger;

import app.config.SpConfig;
import app.event.StatusEvent;
import zalsatia.util.ClipboardUtil;
import app.util.StatusBarHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * web显示
 * 组件调用
 */

public class ZalsaTiaWebActivity extends BaseWebActivity {
    public static final String TAG = "BuresWebActivity";

    public static final String EXTRA_DIRECT_CLOSE = "isDirectClose";
    public boolean directClose = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        // The token header and the default-image and overview extras are written into this
        // activity's own Intent before super.initView() runs, so they are already present when the
        // base class sets up.
        addTokenHeader();
        // Empty hook that runs after the header is added and before directClose is read, so an
        // override can still change the Intent's extras.
        onPrepareIntent();
        directClose = getIntent().getBooleanExtra(EXTRA_DIRECT_CLOSE, false);

        getIntent().putExtra("key_default_image", R.drawable.zalsatia_icon_content_empty);
        getIntent().putExtra("key_load_with_overview_mode", true);

        super.initView();

        StatusBarHelper.setSyncStatusBar(this, true);
        navigatorBar.setTitleColor(ContextCompat.getColor(this, R.color.zalsatia_color_navigation_bar_text_color));
        navigatorBar.setBackIcon(R.drawable.zalsatia_icon_back_arrow);
    }

    public void onPrepareIntent() {

    }

    /**
     * 返回上一页
     */
    @Override
    public void onBackPressed() {
        if (directClose) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    //region handlers
    @Override
    public void onWebHandlersReady(HashMap<String, BaseWebFragment.JsResponseCallback> handlers) {
        super.onWebHandlersReady(handlers);

        handlers.put("back", data -> {
            // The JavaScript back call steps back in web history and finishes only when no history
            // is left.
            if (!webFragment.goBackIfPossible()) {
                finish();
            }
        });

        handlers.put("close", data -> finish());

        handlers.put("logout", data -> {
            EventBus.getDefault().post(new StatusEvent(1));
        });

        //通知native显示标题栏
        handlers.put("showTitle", (String JsonString) -> {
            // Malformed JSON is logged and the call is ignored. A missing visible hides the bar; a
            // nonzero one shows it and sets the title only if present. For example,
            // {"visible":1,"title":"Help"} shows the bar titled Help.
            JSONObject params = null;

            try {
                params = new JSONObject(JsonString);
            } catch (JSONException e) {
                Logger.e(TAG, e);
            }
            if (params == null) {
                return;
            }
            int visible = params.optInt("visible", 0);
            String title = params.optString("title", null);
            if (visible == 0) {
                navigatorBar.setVisibility(View.GONE);
            } else {
                navigatorBar.setVisibility(View.VISIBLE);
                if (title != null) {
                    navigatorBar.setTitle(title);
                }
            }
        });

        //调用复制方法
        handlers.put("copyText", JsonString -> {
            try {
                JSONObject params = new JSONObject(JsonString);
                // A missing text key copies an empty string, since optString falls back to one.
                ClipboardUtil.copyToClipboard(this, params.optString("text"));
            } catch (JSONException e) {
                Logger.e(TAG, e);
            }
        });
    }
    //endregion

    /**
     * 增加token的header
     */
    public void addTokenHeader() {
        Bundle bundle = new Bundle();
        HashMap<String, String> headMap = new HashMap<>(2);
        // putExtras replaces any header extra already in the Intent with this token-only map.
        headMap.put("token", SpConfig.getToken());
        bundle.putSerializable("header", headMap);
        getIntent().putExtras(bundle);
    }
}
