package app.export;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import app.pattern.draw.Shape;
import com.galbedex.flatpatterncalculator.R;
import dxf.spline.DxfDocument;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DxfExporter {

    public ActivityResultLauncher<String> launcher;

    public DxfExporter(ActivityResultRegistry registry, Context context, Shape shape) {

        // CreateDocument takes the suggested file name and returns the chosen Uri, or null when
        // the picker is cancelled.
        launcher = registry.register("key", new ActivityResultContracts.CreateDocument(), new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri uri) {

                DxfDocument document = new DxfDocument("Example DXF output ");
                shape.draw(document.canvas);

                // Assemble the DXF text: comment line, the document parts, then the EOF marker
                String content = "999\n" + document.comment + "\n"
                        + document.headerSection.toDxf()
                        + document.classesSection.toDxf()
                        + document.tablesSection.toDxf()
                        + document.blocksSection.toDxf()
                        + document.entitiesSection.toDxf()
                        + document.objectsSection.toDxf()
                        // A DXF file ends with group code 0 followed by EOF.
                        + "0\nEOF\n";

                // A cancelled picker writes nothing.
                if (uri != null) {
                    // Text is encoded with the platform default charset; the writer is closed even when
                    // writing fails.
                    try (BufferedWriter w = new BufferedWriter(new OutputStreamWriter(context.getContentResolver().openOutputStream(uri)))) {
                        w.write(content);
                        w.flush();

                    } catch (IOException e) {
                        // Write failures are logged and shown to the user.
                        e.printStackTrace();
                        Toast.makeText(context, context.getString(R.string.export_failed, e.getMessage()), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    public void launch() {
        // HH is the 24-hour clock, so exports twelve hours apart suggest different names.
        String name = new SimpleDateFormat("yyyy.MM.dd_HHmmss").format(new Date()) + ".dxf";
        launcher.launch(name);
    }


}
