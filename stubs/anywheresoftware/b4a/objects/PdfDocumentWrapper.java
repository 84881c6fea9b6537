// Stand-in for the B4A runtime's PdfDocumentWrapper (and its Printer): pages drawn with Apache PDFBox, since android.graphics.pdf has no native part under the host.
package anywheresoftware.b4a.objects;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class PdfDocumentWrapper {
	private PDDocument doc;
	private final PdfCanvas canvas = new PdfCanvas();

	public void Initialize() {
		doc = new PDDocument();
	}

	// Size in points; the canvas has its origin at the top left, as Android's.
	public void StartPage(int width, int height) throws IOException {
		PDPage page = new PDPage(new PDRectangle(width, height));
		doc.addPage(page);
		canvas.height = height;
		canvas.cs = new PDPageContentStream(doc, page);
	}

	public void FinishPage() throws IOException {
		canvas.cs.close();
		canvas.cs = null;
	}

	public PdfCanvas getCanvas() {
		return canvas;
	}

	public void WriteToStream(OutputStream out) throws IOException {
		doc.save(out);
	}

	public void Close() throws IOException {
		doc.close();
	}

	public static class PdfCanvas {
		PDPageContentStream cs;
		float height;
		private static final PDType1Font REGULAR = new PDType1Font(Standard14Fonts.FontName.HELVETICA),
				BOLD = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);

		// size is scaled by the device density, as on a screen canvas.
		public void DrawText(BA ba, String text, float x, float y, Typeface tf, float size, int color, Paint.Align align) throws IOException {
			PDType1Font font = tf != null && tf.isBold() ? BOLD : REGULAR;
			size *= ba.context.getResources().getDisplayMetrics().density;
			text = encodable(font, text);
			float w = font.getStringWidth(text) / 1000 * size;
			cs.beginText();
			cs.setFont(font, size);
			cs.setNonStrokingColor(((color >> 16) & 255) / 255f, ((color >> 8) & 255) / 255f, (color & 255) / 255f);
			cs.newLineAtOffset(align == Paint.Align.CENTER ? x - w / 2 : align == Paint.Align.RIGHT ? x - w : x, height - y);
			cs.showText(text);
			cs.endText();
		}

		public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) throws IOException {
			cs.setStrokingColor(((color >> 16) & 255) / 255f, ((color >> 8) & 255) / 255f, (color & 255) / 255f);
			cs.setLineWidth(strokeWidth);
			cs.moveTo(x1, height - y1);
			cs.lineTo(x2, height - y2);
			cs.stroke();
		}

		// The standard fonts cover Latin text only; other characters print as '?'.
		private static String encodable(PDType1Font font, String s) {
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < s.length(); i++) {
				String c = s.substring(i, i + 1);
				try {
					font.encode(c);
					b.append(c);
				} catch (Exception e) {
					b.append('?');
				}
			}
			return b.toString();
		}
	}

	// The print service's stand-in: a print job keeps a copy of the PDF file (job name and copy's path in jobs).
	public static class Printer {
		public static final ArrayList<String[]> jobs = new ArrayList<String[]>();

		public void Initialize(BA ba, String eventName) {
		}

		public void PrintPdf(String jobName, String dir, String fileName) throws IOException {
			java.io.File spool = new java.io.File(BA.applicationContext.getCacheDir(), "print");
			spool.mkdirs();
			java.io.File f = new java.io.File(spool, fileName);
			java.nio.file.Files.copy(new java.io.File(dir, fileName).toPath(), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			jobs.add(new String[] { jobName, f.getAbsolutePath() });
			BA.LogInfo("Print job " + jobName + ": " + f);
		}
	}
}
