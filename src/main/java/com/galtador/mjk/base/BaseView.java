/*
 * Callbacks a presenter uses to drive a screen: loading dialog, page states, error messages, night
 * mode and a jump to the first activity.
 */
package com.galtador.mjk.base;

public interface BaseView {
    void dismissLoadingDialog();

    boolean isLoadingDialogShowing();

    void showErrorMsg(String msg);

    void showLoadingDialog();

    void stateEmpty();

    void stateError();

    void stateLoading();

    void stateMain();

    void toFirstActivity();

    void useNightMode(boolean isNight);
}
