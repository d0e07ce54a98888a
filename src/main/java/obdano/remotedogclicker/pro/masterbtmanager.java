/*
 * Manages one Bluetooth serial link that sends click commands and plays a sound when data arrives.
 * _initialize must run first: it builds the BA event context, runs _class_globals to create the
 * Serial and AsyncStreams objects, and initialises the port with event prefix SerialMaster.
 * connectDevice or startListening leads to _serialmaster_connected, which wraps the port's streams
 * in AsyncStreams with prefix AStreamMaster and sets connected and statusText. A failed connect or
 * a stream error resets that state and calls the starter's BtReconnect. After connects,
 * disconnects and errors, main's UpdateConnectedDeviceLabel is called.
 */
package obdano.remotedogclicker.pro;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

import java.lang.reflect.Method;
import java.util.HashMap;

public class masterbtmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * This is shared by all instances: the first instance loads the sub table by reflection, and
     * later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public AsyncStreams streams = null;
    public String statusText = "";
    public Serial serialPort = null;
    public boolean pairingFlag = false;
    public boolean secondFlag = false;
    public boolean connected = false;
    public String pendingDeviceName = "";
    public main mainModule = null;
    public starter starterModule = null;
    public loadsaveroutines loadsaveroutinesModule = null;

    /**
     * The BA is created once per instance. _class_globals then runs on every call, by reflection
     * in shell mode or as a raised event otherwise, and resets the fields.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "obdano.remotedogclicker.pro.masterbtmanager");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", masterbtmanager.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Raised by the AStreamMaster streams on failure. If Bluetooth is still enabled, the port
     * listens again before the status is cleared and the starter is asked to reconnect.
     */
    public String _astreammaster_error() throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("Connection to remote device lost"), true);
        if (this.streams.IsInitialized()) {
            this.streams.Close();
        }
        this.serialPort.Disconnect();
        this.connected = false;
        boolean IsEnabled = this.serialPort.IsEnabled();
        if (IsEnabled) {
            this.serialPort.Listen(this.ba);
        }
        this.statusText = "";
        this.pendingDeviceName = "";
        Common.CallSubNew(this.ba, main.getObject(), "UpdateConnectedDeviceLabel");
        BA ba = this.ba;
        starter _starter = this.starterModule;
        Common.CallSubNew(ba, starter.getObject(), "BtReconnect");
        return "";
    }

    /**
     * Any incoming data plays the starter's sound; the buffer contents are ignored.
     */
    public String _astreammaster_newdata(byte[] Buffer) throws Exception {
        starter _starter = this.starterModule;
        starter.soundPlayer.Play();
        return "";
    }

    public String _class_globals() throws Exception {
        this.serialPort = new Serial();
        this.streams = new AsyncStreams();
        this.pairingFlag = false;
        this.secondFlag = false;
        this.connected = false;
        this.statusText = "No device";
        this.pendingDeviceName = "";
        return "";
    }

    /**
     * The result arrives later through _serialmaster_connected, which shows this stored name as
     * status, so connected stays false here.
     */
    public String connectDevice(String name, String address) throws Exception {
        this.pendingDeviceName = name;
        this.serialPort.Connect(this.ba, address);
        BA ba = this.ba;
        Common.CallSubNew(ba, main.getObject(), "UpdateConnectedDeviceLabel");
        return "";
    }

    /**
     * Unlike the error path, this leaves statusText and pendingDeviceName unchanged.
     */
    public String disconnectDevice() throws Exception {
        if (this.streams.IsInitialized()) {
            this.streams.Close();
        }
        this.serialPort.Disconnect();
        this.connected = false;
        BA ba = this.ba;
        Common.CallSubNew(ba, main.getObject(), "UpdateConnectedDeviceLabel");
        return "";
    }

    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        this.serialPort.Initialize("SerialMaster");
        return "";
    }

    public Map getPairedDevices() throws Exception {
        return this.serialPort.GetPairedDevices();
    }

    /**
     * Writes the single UTF-8 byte "1" only while connected; otherwise the click is dropped.
     */
    public String sendClick() throws Exception {
        if (this.connected) {
            this.streams.Write("1".getBytes("UTF8"));
        }
        return "";
    }

    public String _serialmaster_connected(boolean Success) throws Exception {
        if (Success) {
            this.streams.Initialize(this.ba, this.serialPort.getInputStream(), this.serialPort.getOutputStream(), "AStreamMaster");
            // An empty pending name means no connectDevice call came before, so the link is shown
            // as incoming.
            if (this.pendingDeviceName.equals("")) {
                this.statusText = "Incoming connection";
            } else {
                this.statusText = this.pendingDeviceName;
            }
            this.connected = true;
            this.pendingDeviceName = "";
        } else {
            this.pendingDeviceName = "";
            this.statusText = "";
            this.connected = false;
            // If Bluetooth is off the port is only disconnected; otherwise the starter is asked to
            // reconnect.
            boolean IsEnabled = this.serialPort.IsEnabled();
            if (!IsEnabled) {
                this.serialPort.Disconnect();
            } else {
                BA ba = this.ba;
                starter _starter = this.starterModule;
                Common.CallSubNew(ba, starter.getObject(), "BtReconnect");
            }
        }
        BA ba2 = this.ba;
        Common.CallSubNew(ba2, main.getObject(), "UpdateConnectedDeviceLabel");
        return "";
    }

    public String startListening() throws Exception {
        this.serialPort.Listen(this.ba);
        return "";
    }

    @Override // anywheresoftware.b4a.BA.SubDelegator
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Only the sender is recorded, and SubNotFound is returned for every sub name.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
