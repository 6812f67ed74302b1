// Stand-in for Juspay's HyperServiceHolder: initiate/process, where every payment ends unpaid (the user backs out, and no callback is set).
package in.juspay.hyperinteg;

import androidx.fragment.app.FragmentActivity;
import org.json.JSONObject;

public class HyperServiceHolder {
    private JSONObject initiatePayload;

    public HyperServiceHolder(FragmentActivity activity) {}

    public boolean isInitialised() { return initiatePayload != null; }

    public void initiate(JSONObject payload) { initiatePayload = payload; }

    public void process(JSONObject payload) {}
}
