/*
 * Empty marker interface for presenters; it declares no methods.
 */
package com.belnolio.laoshan.mvp;

public interface BasePresenter {
}
