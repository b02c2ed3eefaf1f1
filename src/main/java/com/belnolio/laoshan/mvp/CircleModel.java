/*
 * Model layer of the circle feed. CirclePresenter holds one but makes its requests itself through
 * ApiFactory, so the model has no members of its own.
 */
package com.belnolio.laoshan.mvp;

public class CircleModel {
}
