/*
 * Contract for a presenter bound to one view: attachView hands it the view, and detachView
 * releases it.
 */
package com.galtador.mjk.base;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();
}
