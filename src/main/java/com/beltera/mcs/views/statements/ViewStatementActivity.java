package com.beltera.mcs.views.statements;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.beltera.mcs.R;
import com.beltera.mcs.views.BaseActivity;
import com.beltera.mcs.views.creditwellness.program.StringDecryptor;

import java.io.File;
import java.io.IOException;

/**
 * The statement viewer: shows the pages of a statement's PDF file, under the statement's title.
 * It is opened with the file and the title under the names that the statement list gives them.
 */
public class ViewStatementActivity extends BaseActivity {

    @Override
    public void buildUserInterface() {
        Uri statement = getIntent().getParcelableExtra(StringDecryptor.decode(867, ""));
        String title = getIntent().getStringExtra(StringDecryptor.decode(37, ""));
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pages);
        setMainContent(scrollView);
        setTitleBar(true, true, false, title);
        try (ParcelFileDescriptor file = ParcelFileDescriptor.open(new File(statement.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(file)) {
            for (int index = 0; index < renderer.getPageCount(); index++) {
                try (PdfRenderer.Page page = renderer.openPage(index)) {
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView view = new ImageView(this);
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    pages.addView(view);
                }
            }
        } catch (IOException | RuntimeException e) {
            logger.error(getClass().getSimpleName(), e.getMessage());
            showToast(getString(R.string.error_in_opening_statement), false);
        }
    }

    @Override
    public void requestData() {
    }
}
