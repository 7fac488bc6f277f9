/*
 * Adapts a wrapped Printer to the PrinterService interface. Connection setters write the port and
 * address into the printer's PrinterInfo. Each print or send method checks its input, copies
 * PrintSettings into that same PrinterInfo, calls the matching Printer operation, and maps the
 * returned status code to a PrintError code. Before each public operation a fresh log list is
 * registered with Logging's global callbacks, so logs sent during the call are gathered into it.
 * The returned PrintError carries that list together with its highest-level entry.
 */
package com.obvovan.sdk.lmprinter;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbManager;

import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;

import com.obvovan.ptouch.sdk.Logging;
import com.obvovan.ptouch.sdk.Printer;
import com.obvovan.ptouch.sdk.PrinterInfo;
import com.obvovan.sdk.lmprinter.setting.PrintSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class V3PrinterService implements PrinterService {
    /**
     * The only state held here; port, address, copies and every other print option live in this
     * printer's PrinterInfo, so setters and print calls act on the same shared object.
     */
    private Printer printer;

    public V3PrinterService(Printer printer) {
        this.printer = printer;
    }

    @Override
    public boolean startCommunication() {
        return printer.startCommunication();
    }

    @Override
    public boolean endCommunication() {
        return printer.endCommunication();
    }

    /**
     * Classic Bluetooth: the identifier is stored as the MAC address under port BLUETOOTH before
     * the adapter is handed to the printer.
     */
    public void setBluetoothAdapter(BluetoothAdapter adapter, final String identifier) {
        this.setPortInformation(PrinterInfo.Port.BLUETOOTH, identifier);
        this.printer.setBluetooth(adapter);
    }

    /**
     * BLE variant: the identifier becomes the PrinterInfo local name, and the context, adapter and
     * timeout go to setBluetoothLowEnergy.
     */
    public void setBluetoothAdapter(BluetoothAdapter adapter, Context context, long timeout, final String identifier) {
        this.setPortInformation(PrinterInfo.Port.BLE, identifier);
        this.printer.setBluetoothLowEnergy(context, adapter, timeout);
    }

    /**
     * Only PrinterInfo changes here; the address is stored as ipAddress under port NET.
     */
    public void setIpAddress(final String ipAddress) {
        this.setPortInformation(PrinterInfo.Port.NET, ipAddress);
    }

    public void setUsbManager(UsbManager usbManager) {
        // The switch in setPortInformation has no USB case, so the empty name is never stored;
        // only the port is set before the USB device is looked up.
        this.setPortInformation(PrinterInfo.Port.USB, "");
        this.printer.getUsbDevice(usbManager);
    }

    @Override
    public PrintError printImage(Bitmap image, PrintSettings settings) {
        ArrayList<Log> allLogs = new ArrayList<>();
        // Registered before validation so the argument-error log below also lands in allLogs.
        setNewGlobalLogging(Logging.getCurrentMethodName(), allLogs);
        // A null bitmap returns FilepathURLError before any settings reach the printer.
        if (image == null) {
            Log.Level errorLevel = Log.Level.Error;
            PrintError.ErrorCode errorCode = PrintError.ErrorCode.FilepathURLError;
            sendLogWithLevelV4(errorLevel, "The argument \"bitmap\" is null.", errorCode.getID(), Logging.getCurrentFileName(), Logging.getCurrentLine());
            return printerErrorWithLogs(errorCode, allLogs);
        }
        // The print call is wrapped so it runs only after the settings have been applied
        // successfully.
        PrintError.ErrorCode printError = setPrintSettingsAndCallPrintImage(settings, new Callable<com.obvovan.ptouch.sdk.PrinterStatus>() {
            public com.obvovan.ptouch.sdk.PrinterStatus call() {
                return printer.printImage(image);
            }
        });
        return printerErrorWithLogs(printError, allLogs);
    }

    @Override
    public PrintError printImage(final String paths, PrintSettings settings) {
        ArrayList<Log> allLogs = new ArrayList<>();
        setNewGlobalLogging(Logging.getCurrentMethodName(), allLogs);
        // An empty string is rejected like null, with FilepathURLError.
        if (paths == null || paths.isEmpty()) {
            Log.Level errorLevel = Log.Level.Error;
            PrintError.ErrorCode errorCode = PrintError.ErrorCode.FilepathURLError;
            sendLogWithLevelV4(errorLevel, "The argument \"path\" is null or empty.", errorCode.getID(), Logging.getCurrentFileName(), Logging.getCurrentLine());
            return printerErrorWithLogs(errorCode, allLogs);
        }
        PrintError.ErrorCode printError = setPrintSettingsAndCallPrintImage(settings, new Callable<com.obvovan.ptouch.sdk.PrinterStatus>() {
            public com.obvovan.ptouch.sdk.PrinterStatus call() {
                return printer.printFile(paths);
            }
        });
        return printerErrorWithLogs(printError, allLogs);
    }

    @Override
    public PrintError printImage(final List<String> paths, PrintSettings settings) {
        ArrayList<Log> allLogs = new ArrayList<>();
        setNewGlobalLogging(Logging.getCurrentMethodName(), allLogs);
        if (paths == null || paths.isEmpty()) {
            Log.Level errorLevel = Log.Level.Error;
            PrintError.ErrorCode errorCode = PrintError.ErrorCode.FilepathURLError;
            sendLogWithLevelV4(errorLevel, "The argument \"paths\" is null or empty.", errorCode.getID(), Logging.getCurrentFileName(), Logging.getCurrentLine());
            return printerErrorWithLogs(errorCode, allLogs);
        }
        PrintError.ErrorCode printError = setPrintSettingsAndCallPrintImage(settings, new Callable<com.obvovan.ptouch.sdk.PrinterStatus>() {
            public com.obvovan.ptouch.sdk.PrinterStatus call() {
                return printer.printFileList(paths);
            }
        });
        return printerErrorWithLogs(printError, allLogs);
    }

    @Override
    public PrintError printPDF(final String path, final int[] pages, PrintSettings settings) {
        ArrayList<Log> allLogs = new ArrayList<>();
        setNewGlobalLogging(Logging.getCurrentMethodName(), allLogs);
        // Validation of path, pages and settings, and the copy loop, all happen in callPrintPDF.
        PrintError.ErrorCode printError = callPrintPDF(path, pages, settings);
        return printerErrorWithLogs(printError, allLogs);
    }

    @Override
    public PrintError printPDF(final String paths, PrintSettings settings) {
        ArrayList<Log> allLogs = new ArrayList<>();
        setNewGlobalLogging(Logging.getCurrentMethodName(), allLogs);
        // Prints every page, for example a 3-page file gives [1, 2, 3]. A count of 0 gives an
        // empty array, which callPrintPDF rejects with PDFPageError.
        int pages = this.printer.getPDFFilePages(paths);
        int[] pageList = new int[pages];
        // PDF page numbers start at 1
        for (int page = 0; page < pages; ++page) {
            pageList[page] = page + 1;
        }
        PrintError.ErrorCode printError = callPrintPDF(paths, pageList, settings);
        return printerErrorWithLogs(printError, allLogs);
    }

    @Override
    public PrintError printPDF(final List<String> paths, PrintSettings settings) {
        ArrayList<Log> allLogs = new ArrayList<>();
        setNewGlobalLogging(Logging.getCurrentMethodName(), allLogs);
        if (paths == null || paths.isEmpty()) {
            Log.Level errorLevel = Log.Level.Error;
            PrintError.ErrorCode errorCode = PrintError.ErrorCode.FilepathURLError;
            sendLogWithLevelV4(errorLevel, "The argument \"paths\" is null or empty.", errorCode.getID(), Logging.getCurrentFileName(), Logging.getCurrentLine());
            return printerErrorWithLogs(errorCode, allLogs);
        }
        PrintError printError = null;
        // Files go one by one through the single-file overload, which registers its own log list.
        // The loop stops at the first result other than NoError, so later files are not printed.
        for (String path : paths) {
            printError = printPDF(path, settings);
            if (printError.getCode() != PrintError.ErrorCode.NoError) {
                break;
            }
        }
        // Returns the last attempted file's PrintError as built by that overload, not one built
        // from allLogs.
        return printError;
    }

    @Override
    public PrintError sendRawData(byte[] data) {
        ArrayList<Log> allLogs = new ArrayList<>();
        setNewGlobalLogging(Logging.getCurrentMethodName(), allLogs);
        // No settings are applied for raw data; the bytes go straight to sendBinary.
        if (data == null || data.length == 0) {
            Log.Level errorLevel = Log.Level.Error;
            PrintError.ErrorCode errorCode = PrintError.ErrorCode.FilepathURLError;
            sendLogWithLevelV4(errorLevel, "The argument \"data\" is null or empty.", errorCode.getID(), Logging.getCurrentFileName(), Logging.getCurrentLine());
            return printerErrorWithLogs(errorCode, allLogs);
        }
        return printerErrorWithLogs(createPrintError(this.printer.sendBinary(data)), allLogs);
    }

    @Override
    public PrintError sendPRNFile(final String paths) {
        ArrayList<Log> allLogs = new ArrayList<>();
        setNewGlobalLogging(Logging.getCurrentMethodName(), allLogs);
        PrintError.ErrorCode printError = callSendPRNFile(paths);
        return printerErrorWithLogs(printError, allLogs);
    }

    @Override
    public PrintError sendPRNFile(final List<String> paths) {
        ArrayList<Log> allLogs = new ArrayList<>();
        setNewGlobalLogging(Logging.getCurrentMethodName(), allLogs);
        if (paths == null || paths.isEmpty()) {
            Log.Level errorLevel = Log.Level.Error;
            PrintError.ErrorCode errorCode = PrintError.ErrorCode.FilepathURLError;
            sendLogWithLevelV4(errorLevel, "The argument \"paths\" is null or empty.", errorCode.getID(), Logging.getCurrentFileName(), Logging.getCurrentLine());
            return printerErrorWithLogs(errorCode, allLogs);
        }
        PrintError.ErrorCode errorCode = null;
        // Same stop-on-first-failure rule as the PDF list; the returned code belongs to the last
        // file attempted.
        for (String path : paths) {
            errorCode = callSendPRNFile(path);
            if (errorCode != PrintError.ErrorCode.NoError) break;
        }
        return printerErrorWithLogs(errorCode, allLogs);
    }

    @Override
    public GetStatusResult getStatus() {
        // No log list is registered here. A null status string leaves status null, but the error
        // is still taken from the printer's last recorded result.
        String printerStatusStr = this.printer.getPrinterStatusV4();
        PrinterStatus status = null;
        if (printerStatusStr != null) {
            status = new PrinterStatus(printerStatusStr);
        }
        GetStatusError.ErrorCode errorCode = TransferPrinterStatus.parseGetStatusErrorCode(Printer.getResult().errorCode);
        GetStatusError error = new GetStatusError(errorCode);
        return new GetStatusResult(error, status);
    }

    @Override
    public void cancel() {
        this.printer.cancel();
    }

    /**
     * Checks run in order path, pages, settings, and each failure returns its own code:
     * FilepathURLError, PDFPageError or PrintSettingsError.
     */
    private PrintError.ErrorCode callPrintPDF(final String path, final int[] pages, PrintSettings settings) {
        if (path == null || path.isEmpty()) {
            Log.Level errorLevel = Log.Level.Error;
            PrintError.ErrorCode errorCode = PrintError.ErrorCode.FilepathURLError;
            sendLogWithLevelV4(errorLevel, "The path is null or empty.", errorCode.getID(), Logging.getCurrentFileName(), Logging.getCurrentLine());
            return errorCode;
        }
        if (pages == null || pages.length == 0) {
            Log.Level errorLevel = Log.Level.Error;
            PrintError.ErrorCode errorCode = PrintError.ErrorCode.PDFPageError;
            sendLogWithLevelV4(errorLevel, "The pages is null or empty.", errorCode.getID(), Logging.getCurrentFileName(), Logging.getCurrentLine());
            return errorCode;
        }
        if (settings == null) {
            Log.Level errorLevel = Log.Level.Error;
            PrintError.ErrorCode errorCode = PrintError.ErrorCode.PrintSettingsError;
            sendLogWithLevelV4(errorLevel, "The print settings is null or empty.", errorCode.getID(), Logging.getCurrentFileName(), Logging.getCurrentLine());
            return errorCode;
        }
        // If PrinterInfo rejects the settings, the code comes from the printer's last recorded
        // result.
        if (setPrintSettings(settings) == false) {
            return createPrintError(Printer.getResult());
        }

        com.obvovan.ptouch.sdk.PrinterStatus status = null;
        PrinterInfo info = this.printer.getPrinterInfo();
        // Copies are handled by looping here: the requested count is read, then the printer is set
        // to 1 copy so each page call prints once.
        int numberOfCopies = info.numberOfCopies;
        info.numberOfCopies = 1;
        this.printer.setPrinterInfo(info);

        int callCount = 0;

        for (int count = 0; count < numberOfCopies; ++count) {
            for (final int page : pages) {
                // callCount is this page's position among all pages sent and the last argument is
                // the total. For example, pages [1, 2] with 3 copies gives a total of 6 and
                // callCount values 0 to 5.
                status = this.printer.printPdfPage(path, page, callCount, pages.length * numberOfCopies);
                if (status.errorCode != PrinterInfo.ErrorCode.ERROR_NONE) break;
                else ++callCount;
            }
            // The inner break leaves only the page loop; this check also ends the copy loop on
            // failure.
            if (status.errorCode != PrinterInfo.ErrorCode.ERROR_NONE) break;
        }

        return createPrintError(status);
    }

    private PrintError.ErrorCode callSendPRNFile(String paths) {
        if (paths == null || paths.isEmpty()) {
            Log.Level errorLevel = Log.Level.Error;
            PrintError.ErrorCode errorCode = PrintError.ErrorCode.FilepathURLError;
            sendLogWithLevelV4(errorLevel, "The path is null or empty.", errorCode.getID(), Logging.getCurrentFileName(), Logging.getCurrentLine());
            return errorCode;
        }
        // The file is sent as-is through sendBinaryFile, and its status is mapped to a PrintError
        // code.
        return createPrintError(this.printer.sendBinaryFile(paths));
    }

    /**
     * Sets the port, then stores the name in the field that port uses. USB has no case, so nothing
     * but the port changes.
     */
    private void setPortInformation(PrinterInfo.Port port, final String interfaceName) {
        PrinterInfo info = this.printer.getPrinterInfo();
        info.port = port;
        switch (port) {
            case NET:
                info.ipAddress = interfaceName;
                break;
            case BLUETOOTH:
                info.macAddress = interfaceName;
                break;
            case BLE:
                info.setLocalName(interfaceName);
                break;
        }
        // The edited info must be written back for the change to reach the printer.
        this.printer.setPrinterInfo(info);
    }

    private PrintError.ErrorCode createPrintError(com.obvovan.ptouch.sdk.PrinterStatus status) {
        // Translation from the printer's error enum to PrintError codes is left to
        // TransferPrinterStatus.
        return TransferPrinterStatus.parsePrintErrorCode(status.errorCode);
    }

    private PrintError.ErrorCode setPrintSettingsAndCallPrintImage(PrintSettings settings, Callable<com.obvovan.ptouch.sdk.PrinterStatus> callable) {
        if (settings == null) {
            Log.Level errorLevel = Log.Level.Error;
            PrintError.ErrorCode errorCode = PrintError.ErrorCode.PrintSettingsError;
            sendLogWithLevelV4(errorLevel, "The print settings is null.", errorCode.getID(), Logging.getCurrentFileName(), Logging.getCurrentLine());
            return errorCode;
        }
        // Settings are applied before the callable runs, so the print uses them.
        if (setPrintSettings(settings) == false) {
            return createPrintError(Printer.getResult());
        }

        com.obvovan.ptouch.sdk.PrinterStatus status = null;
        try {
            // Any exception from the print call is printed and leaves status null, which falls
            // through to UnknownError below.
            status = callable.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (status != null) {
            return createPrintError(status);
        } else {
            Log.Level errorLevel = Log.Level.Error;
            PrintError.ErrorCode errorCode = PrintError.ErrorCode.UnknownError;
            sendLogWithLevelV4(errorLevel, "Unexpected error.", errorCode.getID(), Logging.getCurrentFileName(), Logging.getCurrentLine());
            return errorCode;
        }
    }

    private void setNewGlobalLogging(String current, final ArrayList<Log> allLogs) {
        // The converter turns integer printer error IDs from log entries into PrintError IDs.
        Logging.setNewGlobalLogging(current, new Function<Integer, Integer>() {
            public Integer apply(Integer input) {
                return TransferPrinterStatus.parsePrintErrorCode(PrinterInfo.ErrorCode.valueFromID(input)).getID();
            }
        });

        // Each log sent while this callback is registered is appended to the caller's allLogs
        // list.
        Logging.addCallback(new Consumer<Log>() {
            public void accept(Log param) {
                allLogs.add(param);
            }
        });
    }

    /**
     * Picks the log with the highest level ID. Only strictly lower levels are skipped, so among
     * equal levels the later log wins. An empty list gives a null highest log.
     */
    private PrintError printerErrorWithLogs(PrintError.ErrorCode errorCode, List<Log> allLogs) {
        Log highestLog = null;
        for (Log log : allLogs) {
            if (highestLog != null && log.getLevel().getID() < highestLog.getLevel().getID()) {
                continue;
            }

            highestLog = log;
        }

        return new PrintError(errorCode, highestLog, allLogs);
    }

    /**
     * Settings reach the printer only through PrinterInfo: they are wrapped in
     * GeneralPrintSettings, copied into the current info, and the result of setPrinterInfo becomes
     * the return value.
     */
    private boolean setPrintSettings(PrintSettings settings) {
        GeneralPrintSettings generalPrintSettings = new GeneralPrintSettings(settings);
        PrinterInfo info = this.printer.getPrinterInfo();
        TransferPrintSettings.transferSettings(generalPrintSettings, info);
        return this.printer.setPrinterInfo(info);
    }

    private void sendLogWithLevelV4(Log.Level level, String message, int errorCode, String fileName, int lineNumber) {
        Logging.sendLogWithLevelV4(level, message, errorCode, fileName, lineNumber);
    }

    @Override
    public void finalize() throws Throwable {
        // When the service is garbage-collected, communication with the printer is ended.
        super.finalize();
        endCommunication();
    }
}
