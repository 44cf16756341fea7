/*
 * Declares a callback whose only hook, exceptionCall, does nothing unless an implementer overrides
 * it.
 */
package com.rajat.pdfviewer.interfaces

interface PdfViewerInterface{
    fun exceptionCall() {}
}
