/*
 * Describes a cashier/main request that is sent without a signature and whose parameters come from
 * BaseRequest.createParams.
 */
package magic;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierRequest extends BaseRequest {

    @Override
    public boolean isSignRequired() {
        return false;
    }

    @Override
    public JSONObject getRequestParams() throws JSONException {
        return BaseRequest.createParams("cashier", "main");
    }
}
