/*
 * Turns one JSON object with "src" and "dst" string paths into a source and destination pair, each
 * made of a target kind and a field name. The constructor passes each path to getTarget, which
 * chooses the kind from the text before the first dot. It then calls getFieldName, which strips
 * that prefix for asset, transaction and provided kinds but keeps the whole path for the form, PDF
 * form and drivers license kinds.
 */
package com.telvedex.sdk.model;

import com.google.gson.JsonObject;

import timber.log.Timber;

// Mapping from a source field to a destination field, parsed from "src" and "dst" paths
public class FieldMapping {
    private FieldMappingTarget sourceTarget;
    private String sourceFieldName;
    private FieldMappingTarget destinationTarget;
    private String destinationFieldName;

    public FieldMapping(JsonObject mapping) {
        String src = mapping.get("src").getAsString();
        sourceTarget = getTarget(src);
        sourceFieldName = getFieldName(src, sourceTarget);

        String dst = mapping.get("dst").getAsString();
        destinationTarget = getTarget(dst);
        destinationFieldName = getFieldName(dst, destinationTarget);
    }

    private static String getFieldName(String path, FieldMappingTarget target) {
        switch (target) {
            case AssetExtended:
            case Asset:
            case Provided:
            case Transaction:
            case TransactionExtended:
                // Only the first dot is removed: "T.status" gives "status", while "AX.a.b" gives
                // "a.b".
                return path.substring(path.indexOf(".") + 1);
            case Form:
            case PdfForm:
            case DriversLicense:
                return path;
            default:
                return null;
        }
    }

    private static FieldMappingTarget getTarget(String path) {
        // If the path has no dot, indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException. The later startsWith checks are case-sensitive, unlike
        // the equalsIgnoreCase checks above them.
        String targetSymbol = path.substring(0, path.indexOf("."));
        if (targetSymbol.equalsIgnoreCase("A"))
            return FieldMappingTarget.Asset;
        else if (targetSymbol.equalsIgnoreCase("T"))
            return FieldMappingTarget.Transaction;
        else if (targetSymbol.equalsIgnoreCase("AX"))
            return FieldMappingTarget.AssetExtended;
        else if (targetSymbol.equalsIgnoreCase("TX"))
            return FieldMappingTarget.TransactionExtended;
        else if (targetSymbol.equalsIgnoreCase("P"))
            return FieldMappingTarget.Provided;
        else if (targetSymbol.startsWith("F"))
            return FieldMappingTarget.Form;
        else if (targetSymbol.startsWith("PF"))
            return FieldMappingTarget.PdfForm;
        else if (targetSymbol.startsWith("DL"))
            return FieldMappingTarget.DriversLicense;
        else {
            Timber.w("Unknown field mapping");
            // With an Unknown target, getFieldName returns null as the field name.
            return FieldMappingTarget.Unknown;
        }
    }

    public String getDestinationFieldName() {
        return destinationFieldName;
    }

    public FieldMappingTarget getDestinationTarget() {
        return destinationTarget;
    }

    public String getSourceFieldName() {
        return sourceFieldName;
    }

    public FieldMappingTarget getSourceTarget() {
        return sourceTarget;
    }

    public enum FieldMappingTarget {
        Provided,
        Asset,
        Transaction,
        Form,
        PdfForm,
        AssetExtended,
        TransactionExtended,
        DriversLicense,
        Unknown
    }
}
