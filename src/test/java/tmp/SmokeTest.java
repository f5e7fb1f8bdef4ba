package tmp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertEquals;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void loads() {
    assertEquals("1.4.5", RuntimeEnvironment.getApplication().getString(com.prilazo.alto.player.vlc.R.string.app_version));
  }
}
