package obdano.remotedogclicker.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.bluetooth.*;
import android.media.MediaPlayer;
import java.util.*;
import java.util.concurrent.Callable;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class mainTest {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    List<BluetoothDevice> devices = List.of(adapter.getRemoteDevice("00:00:00:00:00:01"), adapter.getRemoteDevice("00:00:00:00:00:02"));
    BluetoothSocket socket;
    main a;

    @Before
    public void startApp() throws Exception {
        shadowOf(adapter).setEnabled(true);
        for (BluetoothDevice d : devices) shadowOf(d).setName(d.getAddress());
        shadowOf(adapter).setBondedDevices(new LinkedHashSet<>(devices));
        socket = devices.get(1).createRfcommSocketToServiceRecord(null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(9, 0));
        main.isFirst = true;
        starter.btManager = null;
        a = Robolectric.setupActivity(main.class);
        Robolectric.buildService(starter.class, shadowOf(a.getApplication()).getNextStartedService()).create();
    }

    void until(Callable<Boolean> c) throws Exception {
        for (int i = 0; i < 300 && !c.call(); i++) { Thread.sleep(10); ShadowLooper.idleMainLooper(); }
        assertTrue(c.call());
    }

    String label() { return a._lbl_btstatus.getText().toString(); }
    BluetoothServerSocket server() { return getField(starter.btManager.serialPort, "server"); }
    boolean playing() { return ((MediaPlayer) getField(starter.soundPlayer, "mp")).isPlaying(); }
    void connect() throws Exception { menu(0); until(() -> starter.btManager.connected); }

    void menu(int item) {
        RoboMenu m = new RoboMenu();
        a.onCreateOptionsMenu(m);
        a.onOptionsItemSelected(m.getItem(item));
        if (item == 0) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    }

    @Test
    public void start() throws Exception {
        assertEquals(a._pnl_mainscreen.getHeight(), a._pnl_touchscreen.getHeight());
        assertEquals(a._pnl_mainscreen.getChildAt(3).getBottom(), a._lbl_click.getTop());
        assertEquals("No device", label());
        assertNotNull(server());
    }

    @Test
    public void connectSendReceiveDisconnect() throws Exception {
        a._pnl_touchscreen.performClick();
        connect();
        assertTrue(label().equals("00:00:00:00:00:02") && a._imgvw_connected.isShown());
        a._pnl_touchscreen.performClick();
        a._pnl_touchscreen.performClick();
        byte[] sent = new byte[8];
        assertEquals("11", new String(sent, 0, shadowOf(socket).getOutputStreamSink().read(sent)));
        shadowOf(socket).getInputStreamFeeder().write('1');
        until(this::playing);
        menu(1);
        assertFalse(socket.isConnected() || a._imgvw_connected.isShown() || ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void failedConnectIncomingAndLost() throws Exception {
        socket.close();
        BluetoothServerSocket listening = server();
        menu(0);
        until(() -> label().isEmpty() && server() != listening);
        BluetoothSocket incoming = shadowOf(server()).deviceConnected(devices.get(0));
        until(() -> label().equals("Incoming connection"));
        BluetoothServerSocket relistening = server();
        shadowOf(incoming).getInputStreamFeeder().close();
        until(() -> "Connection to remote device lost".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(label().isEmpty() && server() != relistening);
    }
}
