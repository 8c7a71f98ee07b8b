/*
 * Declares an empty class with no members, superclass or injection.
 */
package com.briralor.tyre.presenter.activity

class SecondOrderManagerPresenter {
}
