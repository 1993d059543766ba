package com.sf.walletlibrary.view;

import com.sf.tbp.lib.zalsatia.view.ZalsaTiaWebActivity;

/**
 * Description: 通用web页面
 */
public class WalletCommonWebActivity extends ZalsaTiaWebActivity {
}
