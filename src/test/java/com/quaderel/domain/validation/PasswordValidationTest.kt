/*
 * Feeds three passwords through a PublishSubject into PasswordValidationUseCase.validatePassword.
 * The outcome passed to the callback for each password is collected in a list, and the boolean
 * stream is recorded by a TestObserver.
 */
package com.quaderel.domain.validation

import app.validation.PasswordInvalid
import app.validation.PasswordValid
import com.quaderel.domain.validation.usecase.PasswordValidationUseCase
import io.reactivex.observers.TestObserver
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test

class PasswordValidationTest {

    /** A password needs six characters and a digit; each outcome is reported and the stream tells validity. */
    @Test
    fun shortOrDigitlessPasswordsAreInvalid() {
        val passwords = PublishSubject.create<CharSequence>()
        val outcomes = mutableListOf<Any?>()
        val valid = TestObserver<Any>()
        // A PublishSubject replays nothing, so this subscription has to come before the first
        // onNext.
        PasswordValidationUseCase().validatePassword(passwords) { outcomes.add(it) }.subscribe(valid)

        // "ab1" is too short, "abcdefg" has no digit, and "jan123" has six characters including
        // digits.
        listOf("ab1", "abcdefg", "jan123").forEach { passwords.onNext(it) }

        assertEquals(listOf(PasswordInvalid.instance, PasswordInvalid.instance, PasswordValid.instance), outcomes)
        valid.assertValues(false, false, true)
    }
}
