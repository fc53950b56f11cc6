/*
 * Empty base activity; subclasses inherit MvpActivity's presenter create, attach and detach
 * lifecycle.
 */
package com.aa.creditcardbonus.ui.base;

public abstract class BaseActivity<P extends Presenter> extends MvpActivity<P> {
}
