/*
 * A concrete confirm dialog whose getCustomView override always returns null.
 */
package com.obtefen.apen.view.dialog;

import android.view.View;

public class NormalConfirmDialogFragment extends BaseNormalConfirmDialogFragment {
    @Override
    protected View getCustomView() {
        return null;
    }
}
