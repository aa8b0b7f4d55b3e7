// Stand-in for cmbapi.CMBEventHandler (CMB pay SDK, not served).
package cmbapi;

public interface CMBEventHandler {
    void onResp(CMBResponse response);
}
