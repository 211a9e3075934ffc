/*
 * Builds an XML package for a work chain and hands it on as a string in the worker's output.
 * createRequest reads three string values from a caller object through reflection, puts them into
 * the input data, and parks the caller's Document in a static map under the new request's id.
 * doWork later removes that Document using its own id. If a Document with children is found,
 * transformXml copies it through the xmlPaths tree into a fresh document; otherwise buildXml
 * assembles a small document from the input data. The element names and data keys in both paths
 * come from decrypt, which serializes on a shared lock because it moves a shared static index.
 */
package com.velvetec.provider.carbon.implworker.worker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.velvetec.client.getCode;
import com.velvetec.internal.enqueue;
import com.velvetec.internal.setCarbonUrl;
import com.velvetec.workmanager.OneTimeWorkRequest;
import com.velvetec.workmanager.Worker;
import com.velvetec.workmanager.datatypes.Data;
import com.velvetec.workmanager.datatypes.WorkerParameters;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The worker builds the Carbon geo package XML and passes it on as a string.
 */
public class CreateCarbonGeoPackageWorker extends Worker {
    /**
     * Tree of path entries, each holding a path string and optional child entries; operator_app
     * and custom_fields are the only entries with children. transformXml passes this tree,
     * together with the source document and an XPath, to getCode, and the node it returns is what
     * gets copied into the output.
     */
    private final setCarbonUrl xmlPaths = new setCarbonUrl(
            "/data",
            Arrays.asList(
                    new setCarbonUrl("/data/initial_req", null),
                    new setCarbonUrl("/data/akey", null),
                    new setCarbonUrl("/data/token", null),
                    new setCarbonUrl("/data/session_id", null),
                    new setCarbonUrl("/data/os", null),
                    new setCarbonUrl("/data/operator_app", Arrays.asList(
                            new setCarbonUrl("/data/operator_app/permissions", null)
                    )),
                    new setCarbonUrl("/data/geolocation_timeout", null),
                    new setCarbonUrl("/data/uname", null),
                    new setCarbonUrl("/data/reason", null),
                    new setCarbonUrl("/data/cell_ip", null),
                    new setCarbonUrl("/data/sdk", null),
                    new setCarbonUrl("/data/custom_fields", Arrays.asList(
                            new setCarbonUrl("/data/custom_fields/custom_field", null)
                    )),
                    new setCarbonUrl("/data/device_connection_type", null),
                    new setCarbonUrl("/data/wifi", null),
                    new setCarbonUrl("/data/gps", null),
                    new setCarbonUrl("", null)
            )
    );

    // The package of each request, by the request's id, until its worker takes it.
    private static final Map<UUID, Document> xmlDocuments = Collections.synchronizedMap(new HashMap<>());

    // Key parts of the string decoder
    private static final char KEY_0 = '\u04a6';
    /**
     * decrypt mixes KEY_0 and KEY_1 into the left char of each pair and KEY_2 and KEY_3 into the
     * right char, so changing any of them changes every decoded name and key.
     */
    private static final char KEY_1 = '\u6c61';
    private static final char KEY_2 = '\uf575';
    private static final char KEY_3 = '\u8f74';

    public CreateCarbonGeoPackageWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /***
     * Call this method to create a work request.
     * @param pkg data to generate Carbon GeoPackage.
     * @param value object supplying the input values of the worker
     * @param delay the initial delay for the execution of the worker.
     * @return A work request.
     */
    public static OneTimeWorkRequest createRequest(Document pkg, Object value, long delay) {
        // Everything is wrapped so that any throwable, checked or not, leaves through sneakyThrow
        // without the method having to declare it.
        try {
            Data.Builder builder = new Data.Builder();

            // Each input entry follows the same steps: decrypt writes a key name into a
            // one-element array, the name is interned, a no-arg method named on the
            // runtime-resolved class is invoked on value, and its String result is stored under
            // that key.
            Object[] firstKey = new Object[1];
            decrypt("", (ViewConfiguration.getEdgeSlop() >> 16) + 4, firstKey);
            String firstKeyName = ((String) firstKey[0]).intern();
            String firstValue;
            try {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // The sign of the scroll friction (1, 0 or -1) is added into the first argument;
                // the returned object is cast to Class, and the method found there is invoked with
                // value as the receiver, so value must be an instance of that class.
                firstValue = (String) ((Class) getCode.CancelReason((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                        + 34, TextUtils.lastIndexOf("", '0') + 1009, (char) Gravity.getAbsoluteGravity(0, 0)))
                        .getMethod("put").invoke(value);
            } catch (Throwable e) {
                // Reflection wraps an exception thrown inside the invoked method in an
                // InvocationTargetException. Rethrowing its cause lets callers see the original
                // exception, while a failure with no cause, such as a missing method, is rethrown
                // unchanged.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            builder.putString(firstKeyName, firstValue);

            Object[] secondKey = new Object[1];
            decrypt("", KeyEvent.normalizeMetaState(0) + 5, secondKey);
            String secondKeyName = ((String) secondKey[0]).intern();
            String secondValue;
            try {
                secondValue = (String) ((Class) getCode.CancelReason(View.MeasureSpec.getSize(0) + 35,
                        1008 - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) Color.blue(0)))
                        .getMethod("ClientDeviceConfigListenerNotFoundException").invoke(value);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            builder.putString(secondKeyName, secondValue);

            Object[] thirdKey = new Object[1];
            decrypt("", 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), thirdKey);
            String thirdKeyName = ((String) thirdKey[0]).intern();
            String thirdValue;
            try {
                int classId = ImageFormat.getBitsPerPixel(0) + 36;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                thirdValue = (String) ((Class) getCode.CancelReason(classId,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1007,
                        (char) Gravity.getAbsoluteGravity(0, 0))).getMethod("BuildConfig").invoke(value);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            builder.putString(thirdKeyName, thirdValue);

            // The tag is the class's simple name, so all such requests can be found or cancelled
            // by tag, and the delay is read as milliseconds.
            OneTimeWorkRequest.Builder req = new OneTimeWorkRequest.Builder(CreateCarbonGeoPackageWorker.class)
                    .addTag(CreateCarbonGeoPackageWorker.class.getSimpleName())
                    .setInputData(builder.build())
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS);
            OneTimeWorkRequest request = req.build();
            // The Document is not part of the input data and can only be reached through this
            // static map under the request id, so doWork must run in the same process to find it.
            xmlDocuments.put(request.getId(), pkg);
            return request;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs once per request: it logs, takes the parked package, builds a document, serializes it
     * and returns the result under carbon_xml_data.
     */
    @Override
    public Result doWork() {
        try {
            try {
                // Invoke the logger resolved at runtime
                ((Class) getCode.CancelReason(41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        10024 - TextUtils.getOffsetAfter("", 0),
                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 12278)))
                        .getMethod("values", String.class).invoke(null, "CreateGeoPackageWorker doWork");
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            Data data = getInputData();
            // remove rather than get drops the entry as soon as a worker takes it. A second run
            // with the same id, or a run after the process restarted, gets null and falls back to
            // the input data.
            Document xmlDocument = xmlDocuments.remove(getId());

            Data.Builder outputData = new Data.Builder();
            // Preset to an empty string so the output always carries this key, even when no
            // document can be built or serialized.
            outputData.putString("carbon_xml_data", "");
            try {

                // Example: a request from createRequest whose package has children goes through
                // transformXml. If the map held nothing for this id, buildXml uses the three input
                // values. If the stored package is empty and data is null, that empty package
                // itself is passed on.
                Document document = xmlDocument != null && xmlDocument.hasChildNodes() ? transformXml(xmlDocument) : (data != null ? buildXml(data) : xmlDocument);

                if (document != null) {
                    //convert the Document to String format.
                    String xmlContent;
                    try {
                        // The serialization method is looked up with a Document parameter and
                        // invoked with a null receiver, so it must be static; a null or empty
                        // result leaves the preset empty string in place.
                        xmlContent = (String) ((Class) getCode.CancelReason(Color.red(0) + 42,
                                11138 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (char) (61397 - (ViewConfiguration.getFadingEdgeLength() >> 16))))
                                .getMethod("valueOf", Document.class).invoke(null, document);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (!TextUtils.isEmpty(xmlContent)) {
                        outputData.putString("carbon_xml_data", xmlContent);
                    }
                }
            } catch (Exception ex) {
                // Any Exception raised while building or serializing is logged with its message as
                // the single format argument. The work still succeeds with empty xml data, so a
                // failed package does not stop the chain. Errors are not caught here and reach the
                // outer sneakyThrow.
                Object[] details = {ex.getMessage()};
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    ((Class) getCode.CancelReason(41 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (KeyEvent.getMaxKeyCode() >> 16) + 10024,
                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 12278)))
                            .getMethod("values", Throwable.class, String.class, Object[].class)
                            .invoke(null, ex, "Can not close the writer when transform the XML data for engine request. Details: {0}", details);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }

            return Result.success(outputData.build());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Fallback used when no parked package was found for this id; it rebuilds a document only from
     * the three strings stored by createRequest.
     */
    private static Document buildXml(Data data) throws ParserConfigurationException {
        try {
            DocumentBuilder docBuilder;
            try {
                // The DocumentBuilder comes from a static no-arg method on the runtime-resolved
                // class.
                docBuilder = (DocumentBuilder) ((Class) getCode.CancelReason(41 - TextUtils.indexOf("", '0'),
                        TextUtils.lastIndexOf("", '0') + 11139,
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 61397)))
                        .getMethod("values").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            Document document = docBuilder.newDocument();

            // These keys are decoded the same way as in createRequest, and a value is found only
            // where a decoded key equals a key written there.
            Object[] firstKey = new Object[1];
            decrypt("", 4 - View.resolveSizeAndState(0, 0, 0), firstKey);
            String firstValue = data.getString(((String) firstKey[0]).intern());

            Object[] secondKey = new Object[1];
            decrypt("", -16777211 - Color.rgb(0, 0, 0), secondKey);
            String secondValue = data.getString(((String) secondKey[0]).intern());

            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] attributeKey = new Object[1];
            decrypt("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 10, attributeKey);
            String attributeValue = data.getString(((String) attributeKey[0]).intern());

            // OUTER ELEMENT
            Object[] outerName = new Object[1];
            // The resulting shape is one outer element carrying a single attribute set to the
            // third value, holding two child elements whose text is the first and second values,
            // in that order.
            decrypt("", 4 - TextUtils.getTrimmedLength(""), outerName);
            Element outerElement = document.createElement(((String) outerName[0]).intern());

            Object[] attributeName = new Object[1];
            decrypt("", 11 - View.combineMeasuredStates(0, 0), attributeName);
            outerElement.setAttribute(((String) attributeName[0]).intern(), attributeValue);

            Object[] firstName = new Object[1];
            decrypt("", TextUtils.indexOf("", "", 0, 0) + 4, firstName);
            Element firstItem = document.createElement(((String) firstName[0]).intern());
            firstItem.setTextContent(firstValue);
            outerElement.appendChild(firstItem);

            Object[] secondName = new Object[1];
            decrypt("", MotionEvent.axisFromString("") + 6, secondName);
            Element secondItem = document.createElement(((String) secondName[0]).intern());
            secondItem.setTextContent(secondValue);
            outerElement.appendChild(secondItem);

            // Appending to the document makes outerElement its root; a Document accepts only one
            // root element.
            document.appendChild(outerElement);
            return document;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies the nodes selected by the configured paths into a new document.
     */
    private Document transformXml(Document doc) throws ParserConfigurationException, XPathExpressionException {
        try {
            XPath xPath = XPathFactory.newInstance().newXPath();
            DocumentBuilder docBuilder;
            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // Same lookup as in buildXml, with the signs of two runtime values added into the
                // arguments.
                docBuilder = (DocumentBuilder) ((Class) getCode.CancelReason(42 - View.getDefaultSize(0, 0),
                        11139 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 61396)))
                        .getMethod("values").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Document outputDoc = docBuilder.newDocument();
            // importNode with deep set to true copies the node and its whole subtree into
            // outputDoc, because a node owned by doc cannot be appended to another document
            // directly.
            Node newNode = outputDoc.importNode(this.xmlPaths.getCode(doc, xPath), true);
            outputDoc.appendChild(newNode);
            return outputDoc;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an encoded string literal and stores the first {@code length} chars in out[0].
     */
    private static void decrypt(String encoded, int length, Object[] out) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // enqueue.BuildConfig is a shared static position index, so all decoding runs under the
        // enqueue.values lock; without it, two threads would move the same index and corrupt each
        // other's output.
        synchronized (enqueue.values) {
            char[] output = new char[input.length];
            enqueue.BuildConfig = 0;
            char[] block = new char[2];
            // Input is read two chars at a time, including input[i + 1], so its length must be
            // even; each pair is one block decoded in place.
            while (enqueue.BuildConfig < input.length) {
                block[0] = input[enqueue.BuildConfig];
                block[1] = input[enqueue.BuildConfig + 1];
                // sum starts at 58224 and drops by 40503 per round in int arithmetic, giving 17721
                // after round one and -22782 after round two. In each of the 16 rounds the right
                // char is updated first from the left, then the left from the new right, and each
                // result is cut to 16 bits by the char cast.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + KEY_2 ^ (left >>> 5) + KEY_3));
                    block[1] = newRight;
                    int mix = newRight + sum ^ (newRight << 4) + KEY_0;
                    block[0] = (char) (left - ((newRight >>> 5) + KEY_1 ^ mix));
                    sum -= 40503;
                }
                // The decoded pair goes back into the same two positions before the index advances
                // by two.
                output[enqueue.BuildConfig] = block[0];
                output[enqueue.BuildConfig + 1] = block[1];
                enqueue.BuildConfig += 2;
            }
            // Only the first length chars are kept; length must not exceed the input length, or
            // the String constructor throws IndexOutOfBoundsException.
            result = new String(output, 0, length);
        }
        // The result is handed back through out[0] after the lock is released; callers pass a
        // fresh one-element array and cast its content.
        out[0] = result;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so a checked exception escapes without
        // being declared. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), although the method never returns.
        throw (T) thrown;
    }

}
