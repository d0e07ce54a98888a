package obdano.remotedogclicker.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.bluetooth.*;
import android.media.MediaPlayer;
import java.util.Set;
import java.util.concurrent.Callable;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class mainTest {
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    BluetoothDevice device = adapter.getRemoteDevice("00:00:00:00:00:01");
    BluetoothSocket socket;
    main a;

    @Before
    public void startApp() throws Exception {
        shadowOf(adapter).setEnabled(true);
        shadowOf(device).setName("d");
        shadowOf(adapter).setBondedDevices(Set.of(device));
        socket = device.createRfcommSocketToServiceRecord(null);
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(9, 0));
        main.isFirst = true;
        a = Robolectric.setupActivity(main.class);
        Robolectric.buildService(starter.class, shadowOf(a.getApplication()).getNextStartedService()).create();
    }

    void until(Callable<Boolean> c) throws Exception {
        for (int i = 0; i < 300 && !c.call(); i++) { Thread.sleep(10); ShadowLooper.idleMainLooper(); }
        assertTrue(c.call());
    }

    String label() { return a._lbl_btstatus.getText().toString(); }
    BluetoothServerSocket server() { return getField(starter.btManager.serialPort, "server"); }
    void tap(int i) { a._settingslist.performItemClick(null, i, 0); }

    void menu(int item) {
        var m = new RoboMenu();
        a.onCreateOptionsMenu(m);
        a.onOptionsItemSelected(m.getItem(item));
        if (item == 0) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    @Test
    public void start() {
        assertEquals(a._pnl_mainscreen.getChildAt(3).getBottom(), a._lbl_click.getTop());
        assertEquals("No device", label());
    }

    @Test
    public void bluetooth() throws Exception {
        a._pnl_touchscreen.performClick();
        var incoming = shadowOf(shadowOf(server()).deviceConnected(device));
        until(() -> label().equals("Incoming connection"));
        a._pnl_touchscreen.performClick();
        var sent = incoming.getOutputStreamSink();
        assertTrue(sent.available() == 1 && sent.read() == '1');
        incoming.getInputStreamFeeder().write('1');
        until(() -> ((MediaPlayer) getField(starter.soundPlayer, "mp")).isPlaying());
        incoming.getInputStreamFeeder().close();
        until(() -> ShadowToast.showedToast("Connection to remote device lost") && label().isEmpty());
        menu(0);
        until(() -> label().equals("d") && a._imgvw_connected.isShown());
        menu(1);
        assertFalse(socket.isConnected() || a._imgvw_connected.isShown());
        menu(0);
        until(() -> label().isEmpty() && server() != null);
    }

    @Test
    public void settings() throws Exception {
        menu(2);
        tap(0);
        tap(1);
        a.onBackPressed();
        assertFalse(a._pnl_settings.isShown());
        startApp();
        menu(2);
        var l = a._settingslist.getAdapter();
        tap(0);
        assertEquals("phoneAlive: 1clickSound: 1phoneAlive: 0", "" + l.getItem(0) + l.getItem(1) + a._settingslist.getAdapter().getItem(0));
    }
}
