/*
 * A result task posted for an AdminPanelFragmentTag, with two forms fixed by the constructor that
 * built it. Type 0 carries a ConnectTask and a ConnectionResult and fails the ConnectTask's owner
 * with that result. Type 1 carries a target owner and a sign-in response. While the target is at
 * step 0, it stores the resolved account accessor and flags and proceeds, or drops optional
 * sign-in and proceeds, or fails the target with the relevant ConnectionResult.
 */
package api.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

import checks.DurationResult;
import client.AccountAccessor;
import client.AccountAccessorProxy;
import client.AccountAccessorStub;

public final class ResultTask extends ResultTaskBase {

    /**
     * 0 comes from the ConnectTask constructor and 1 from the sign-in constructor; any value other
     * than 0 takes the sign-in branch.
     */
    public final int type;

    /**
     * data holds the ConnectionResult for type 0 and the target owner for type 1, and extra holds
     * the ConnectTask or the sign-in response.
     */
    public final Object data;
    public final Object extra;

    public ResultTask(ConnectTask connectTask, AdminPanelFragmentTag adminPanelFragmentTag, ConnectionResult connectionResult) {
        super(adminPanelFragmentTag);
        this.type = 0;
        this.extra = connectTask;
        this.data = connectionResult;
    }

    @Override // api.internal.ResultTaskBase
    public final void execute() {
        int type = this.type;
        Object data = this.data;
        Object extra = this.extra;
        switch (type) {
            case 0:
                ((ConnectTask) extra).owner.fail((ConnectionResult) data);
                return;
            default:
                AdminPanelFragmentTag adminPanelFragmentTag = (AdminPanelFragmentTag) data;
                zak signInResponse = (zak) extra;
                // The response does nothing when the target is at any step other than 0.
                if (adminPanelFragmentTag.checkStep(0)) {
                    ConnectionResult connectionResult = signInResponse.c;
                    if (connectionResult.c()) {
                        zav resolveAccountResponse = signInResponse.d;
                        // When the outer result's c() is true, the d field must be present, and a
                        // null one throws here.
                        DurationResult.checkNotNull(resolveAccountResponse);
                        ConnectionResult connectionResult2 = resolveAccountResponse.d;
                        if (connectionResult2.c()) {
                            adminPanelFragmentTag.signedIn = true;
                            IBinder iBinder = resolveAccountResponse.c;
                            AccountAccessor accountAccessor = null;
                            if (iBinder != null) {
                                int flags = AccountAccessorStub.flags;
                                // A local interface that is already an AccountAccessor is used
                                // directly; otherwise the binder is wrapped in a proxy.
                                IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                                accountAccessor = queryLocalInterface instanceof AccountAccessor ? (AccountAccessor) queryLocalInterface : new AccountAccessorProxy(iBinder);
                            }
                            // A null binder leaves the accessor null, which this check rejects.
                            DurationResult.checkNotNull(accountAccessor);
                            adminPanelFragmentTag.accountAccessor = accountAccessor;
                            adminPanelFragmentTag.saveDefaultAccount = resolveAccountResponse.g;
                            adminPanelFragmentTag.forceSignIn = resolveAccountResponse.r;
                            adminPanelFragmentTag.proceed();
                            return;
                        }
                        String valueOf = String.valueOf(connectionResult2);
                        // The inner failure is logged with a stack trace before it fails the
                        // target.
                        Log.wtf("GACConnecting", "Sign-in succeeded with resolve account failure: ".concat(valueOf), new Exception());
                        adminPanelFragmentTag.fail(connectionResult2);
                        return;
                    }
                    // Optional sign-in whose result's b() is false is cleared and the connection
                    // goes on without it; otherwise the outer result fails the target.
                    if (adminPanelFragmentTag.optionalSignIn && !connectionResult.b()) {
                        adminPanelFragmentTag.clearSignIn();
                        adminPanelFragmentTag.proceed();
                        return;
                    }
                    adminPanelFragmentTag.fail(connectionResult);
                    return;
                }
                return;
        }
    }

    public ResultTask(AdminPanelFragmentTag adminPanelFragmentTag, AdminPanelFragmentTag target, zak signInResponse) {
        super(adminPanelFragmentTag);
        this.type = 1;
        this.data = target;
        this.extra = signInResponse;
    }
}
