package app.export;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import app.pattern.draw.Shape;
import dxf.spline.m;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DxfExporter {

    public     ActivityResultLauncher<String>  launcher;

    public  DxfExporter(  ActivityResultRegistry registry,  Context context,  Shape shape) {

        // CreateDocument takes the suggested file name and returns the chosen Uri, or null when
        // the picker is cancelled.
        launcher = registry.register("key", new ActivityResultContracts.CreateDocument(), new ActivityResultCallback<Uri>() {
            @Override
            public void onActivityResult(Uri uri) {

                m document = new m("Example DXF output ");
                shape.draw(document.i);

                // Assemble the DXF text: comment line, the document parts, then the EOF marker
                String content = new String();
                content = d.a.a.a.a.a(new StringBuilder(content).append("999\n"), document.g, "\n");
                content = d.a.a.a.a.a(document.a, new StringBuilder(content));
                content = d.a.a.a.a.a(document.b, new StringBuilder(content));
                content = d.a.a.a.a.a(document.c, new StringBuilder(content));
                content = d.a.a.a.a.a(document.d, new StringBuilder(content));
                content = d.a.a.a.a.a(document.e, new StringBuilder(content));
                content = d.a.a.a.a.a(document.f, new StringBuilder(content));
                // A DXF file ends with group code 0 followed by EOF.
                content = new StringBuilder(content).append("0\nEOF\n").toString();

                // A cancelled picker writes nothing.
                if (uri != null) {
                    try {
                        BufferedWriter w;

                        // Text is encoded with the platform default charset.
                        w = new BufferedWriter(new OutputStreamWriter(context.getContentResolver().openOutputStream(uri)));
                        w.write(content);
                        w.flush();
                        w.close();

                    } catch (IOException e) {
                        // Write failures are only logged; the caller is not told.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void launch() {
        // hh is the 12-hour clock without AM/PM, so exports twelve hours apart suggest the same
        // name.
        String name = new SimpleDateFormat("yyyy.MM.dd_hhmmss").format(new Date()) + ".dxf";
        launcher.launch(name);
    }


}
