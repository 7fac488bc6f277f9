// Stand-in for the label-printer SDK's PrintImageSettings (proprietary, not served): settings for
// printing an image on a printer model.
package com.obvovan.sdk.lmprinter.setting;

import com.obvovan.sdk.lmprinter.PrinterModel;

public interface PrintImageSettings {
    PrinterModel getPrinterModel();
}
