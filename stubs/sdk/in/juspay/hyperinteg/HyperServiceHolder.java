// Stand-in for Juspay's HyperServiceHolder: initiate/process, where every payment ends unpaid (user backpressed).
package in.juspay.hyperinteg;

import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;
import org.json.JSONException;
import org.json.JSONObject;

public class HyperServiceHolder {
    private final FragmentActivity activity;
    private HyperPaymentsCallbackAdapter callback;
    private JSONObject initiatePayload;

    public HyperServiceHolder(FragmentActivity activity) { this.activity = activity; }

    public void setCallback(HyperPaymentsCallbackAdapter callback) { this.callback = callback; }

    public boolean isInitialised() { return initiatePayload != null; }

    public void initiate(JSONObject payload) {
        initiatePayload = payload;
        emit(event("initiate_result", payload, false, "success", null));
    }

    // The result echoes the request's ids; the user always backs out, so the status is "backpressed".
    public void process(JSONObject payload) {
        emit(event("process_result", payload, true, "backpressed", isInitialised() ? "User aborted" : "SDK not initiated"));
    }

    private static JSONObject event(String name, JSONObject request, boolean error, String status, String message) {
        JSONObject req = request == null ? new JSONObject() : request;
        JSONObject inner = req.optJSONObject("payload");
        JSONObject out = new JSONObject();
        try {
            out.put("event", name).put("requestId", req.optString("requestId")).put("service", req.optString("service"));
            out.put("error", error).put("errorCode", error ? "JP_002" : "").put("errorMessage", message == null ? "" : message);
            out.put("payload", new JSONObject().put("status", status)
                    .put("action", inner == null ? "" : inner.optString("action"))
                    .put("orderId", inner == null ? "" : inner.optString("orderId")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private void emit(JSONObject event) {
        HyperPaymentsCallbackAdapter c = callback;
        if (c != null && !activity.isFinishing()) new Handler(Looper.getMainLooper()).post(() -> c.onEvent(event, null));
    }
}
