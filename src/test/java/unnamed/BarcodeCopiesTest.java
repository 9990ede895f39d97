package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeCopiesTest {

    private static final String WIFI = "WIFI:T:WPA;S:Home Net;P:secret123;;";

    /** Renders a bit matrix with a white quiet zone and a few pixels per module. */
    private static BinaryBitmap image(BitMatrix m) {
        int scale = 4, quiet = 10;
        int w = (m.getWidth() + 2 * quiet) * scale, h = (m.getHeight() + 2 * quiet) * scale;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int mx = x / scale - quiet, my = y / scale - quiet;
                boolean black = mx >= 0 && my >= 0 && mx < m.getWidth() && my < m.getHeight() && m.get(mx, my);
                pixels[y * w + x] = black ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
    }

    @Test
    public void pdf417CopyEncodesAndDecodesAWifiCode() throws Exception {
        BitMatrix matrix = new Pdf417Writer().encode(WIFI, BarcodeFormat.PDF_417, 0, 0);
        assertEquals(WIFI, new Pdf417Reader().decode(image(matrix)).getText());
    }

    @Test
    public void aztecAndDataMatrixCopiesDecodeTheLibrarysCodes() throws Exception {
        BitMatrix aztec = new AztecWriter().encode(WIFI, BarcodeFormat.AZTEC, 0, 0);
        assertEquals(BarcodeFormat.AZTEC, new AztecReader().decode(image(aztec)).getBarcodeFormat());
        assertEquals(WIFI, new AztecReader().decode(image(aztec)).getText());
        BitMatrix dm = new DataMatrixWriter().encode(WIFI, BarcodeFormat.DATA_MATRIX, 0, 0);
        assertEquals(WIFI, new DataMatrixReader().decode(image(dm)).getText());
    }

    @Test(expected = NotFoundException.class)
    public void pdf417CopyReportsABlankImageAsNotFound() throws Exception {
        new Pdf417Reader().decode(image(new BitMatrix(40, 40)));
    }
}
