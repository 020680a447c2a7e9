/*
 * Value key combining a client key, API options and an account name. equals compares the three
 * fields through ObjectsUtil.equal, and hashCode returns a hash computed once in the constructor
 * from the same three values.
 */
package app.lifecycle;

import java.util.Arrays;

import api.ApiOptions;

import clients.ClientKey;

import util.ObjectsUtil;

public final class ApiKey {
    public final String accountName;
    public final int hash;
    public final ApiOptions options;
    public final ClientKey clientKey;

    public ApiKey(ClientKey clientKey, ApiOptions apiOptions, String str) {
        this.clientKey = clientKey;
        this.options = apiOptions;
        this.accountName = str;
        // The hash is computed once because the fields are final; Arrays.hashCode accepts null
        // elements.
        this.hash = Arrays.hashCode(new Object[]{clientKey, apiOptions, str});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApiKey)) {
            return false;
        }
        ApiKey other = (ApiKey) obj;
        // Compares the same three fields, in the same order, that feed the hash.
        return ObjectsUtil.equal(this.clientKey, other.clientKey) && ObjectsUtil.equal(this.options, other.options) && ObjectsUtil.equal(this.accountName, other.accountName);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
