/*
 * Fixes the integer id of each data-binding variable in the wallet layouts. After 0, the ids are
 * numbered from 1 in alphabetical order of the names.
 */
package com.sf.trtms.component.tocwallet;

/**
 * The data-binding variable ids of the wallet layouts, one per variable name; the plug-in's
 * DataBinderMapperImpl (InnerBrLookup) holds the same table. Id 0 stands for every variable.
 */
public class BR {
    public static final int _all = 0;
    public static final int bank = 1;
    public static final int detailBean = 2;
    public static final int guarantee = 3;
    public static final int item = 4;
    public static final int paymentBean = 5;
    public static final int pendingAccount = 6;
    public static final int wallet = 7;
    public static final int withdrawProgress = 8;
}
