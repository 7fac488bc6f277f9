/*
 * Stores each of its six constructor arguments as given in a public final field.
 */
package accounts;

import android.accounts.Account;

import java.util.Set;

import signin.SignInConfig;

/** Stand-in for Play services' client settings: the account, scopes and sign-in options of a client. */
public final class AccountSettings {
    public final Account account;
    public final Set<?> requiredScopes;
    public final Object scopeOptions;
    public final String realClientPackageName;
    public final String realClientClassName;
    public final SignInConfig signInOptions;

    public AccountSettings(Account account, Set<?> requiredScopes, Object scopeOptions, String realClientPackageName,
            String realClientClassName, SignInConfig signInOptions) {
        this.account = account;
        this.requiredScopes = requiredScopes;
        this.scopeOptions = scopeOptions;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInOptions = signInOptions;
    }
}
