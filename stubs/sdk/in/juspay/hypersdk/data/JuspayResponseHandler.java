// Stand-in for Juspay's JuspayResponseHandler: the handle passed with each SDK event (the app answers none).
package in.juspay.hypersdk.data;

public interface JuspayResponseHandler {
}
