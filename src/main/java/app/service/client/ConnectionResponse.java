/*
 * Parcelable carrying extras, connection info, a version and callback details. writeToParcel
 * writes them in a fixed order under tags 1 to 4, between the calls to z_2.r and z_2.v.
 */
package app.service.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import J2.d_2;

import Z2.z_2;

import r2.g1_2;

public final class ConnectionResponse extends N2.a_2 {
    public static final Parcelable.Creator<ConnectionResponse> CREATOR = new g1_2(21);
    public d_2[] connectionInfo;
    public ConnectionDetails callbackInfo;
    public Bundle extras;
    public int version;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int r = z_2.r(parcel, 20293);
        z_2.h(parcel, 1, this.extras);
        z_2.o(parcel, 2, this.connectionInfo, i);
        z_2.w(parcel, 3, 4);
        // version is written directly as a raw int after the tag-3 call, while the other fields go
        // through z_2 helpers.
        parcel.writeInt(this.version);
        z_2.k(parcel, 4, this.callbackInfo, i);
        z_2.v(parcel, r);
    }
}
