/*
 * Plain JUnit checks, without Android, of rules in the model classes. They cover the int input
 * type a form control derives from its keyboard name and its inclusive numeric bounds. They also
 * check which modules a template keeps, how media sort, and how field mappings split a target
 * prefix from a field name.
 */
package com.telvedex.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The rules of the stored workflow and inspection objects that the screens and uploads rest on. */
public class ModelRulesTest {

    @Test
    public void keyboardTypesFollowTheTemplateNames() {
        FormControl control = new FormControl();
        control.setKeyboardType("email");
        // The control turns the template's keyboard name into an int input type; the exact values
        // it reports are pinned here.
        assertEquals(33, control.getKeyboardType());
        control.setKeyboardType("numeric");
        assertEquals(12290, control.getKeyboardType());
        assertTrue(control.isNumericKeyboardType());
        control.setKeyboardType(null);
        // A null name falls back to 1 instead of failing.
        assertEquals(1, control.getKeyboardType());

        // Setting several lines leaves the numeric type as it was, so a multi-line control still
        // counts as numeric.
        control.setNumberOfLines(3);
        control.setKeyboardType("numeric");
        assertEquals(12290, control.getKeyboardType());
        assertTrue(control.isNumericKeyboardType());
    }

    @Test
    public void numericValuesAreCheckedAgainstInclusiveBounds() {
        FormControl control = new FormControl();
        control.setType("Textbox");
        control.setKeyboardType("numeric");
        control.setMinValue(0.0);
        control.setMaxValue(10.0);

        // The bounds are inclusive: 10 equals the maximum and passes, while 12 exceeds it.
        control.setSelectedValue("10");
        assertFalse(control.hasInvalidNumericValue());
        control.setSelectedValue("12");
        assertTrue(control.hasInvalidNumericValue());
        control.setSelectedValue("abc");
        // Text that does not parse as a number counts as invalid rather than being skipped.
        assertTrue(control.hasInvalidNumericValue());

        control.setKeyboardType("email");
        // The bounds apply only to numeric controls, so with an email keyboard even "abc" passes.
        assertFalse(control.hasInvalidNumericValue());
    }

    @Test
    public void templateKeepsLogicAndFormModulesAndThoseInItsWorkflow() {
        Template template = new Template();
        template.setWorkflow("P1,C1");
        template.setModules(Arrays.asList(module("LB1"), module("F2"), module("P1"), module("X9")));
        List<String> keys = new ArrayList<>();
        for (Module module : template.getModules()) {
            keys.add(module.getModuleKey());
        }
        // LB1 and F2 are kept even though the workflow lists only P1 and C1, while X9 is dropped.
        assertEquals(Arrays.asList("LB1", "F2", "P1"), keys);

        template.setWorkflow(null);
        template.setModules(Collections.singletonList(module("X9")));
        // With no workflow nothing is filtered, so even X9 is kept.
        assertEquals(1, template.getModules().size());
    }

    @Test
    public void mediaSortsByKindThenAssetThenTime() {
        Photo photo = new Photo();
        Video video = new Video();
        Signature signature = new Signature();
        Media laterPhoto = new Media(photo, "2024-01-02T10:00:00", false, false);
        Media earlierPhoto = new Media(photo, "2024-01-01T10:00:00", false, false);
        Media assetVideo = new Media(video, null, "2024-01-03T10:00:00", false, true);
        Media signed = new Media(signature, "Ann", "2024-01-01T09:00:00", false);
        Media ownVideo = new Media(video, null, "2024-01-04T10:00:00", false, false);

        List<Media> media = new ArrayList<>(Arrays.asList(signed, laterPhoto, assetVideo, earlierPhoto, ownVideo));
        Collections.sort(media);
        // Videos come first, with the one whose last constructor flag is false ahead of the other
        // despite its later time string. Photos follow from earlier to later, and the signature
        // comes last even though its time is the earliest.
        assertEquals(Arrays.asList(ownVideo, assetVideo, earlierPhoto, laterPhoto, signed), media);
    }

    @Test
    public void fieldMappingsReadTheirTargetsFromThePrefix() {
        FieldMapping mapping = new FieldMapping(mapping("TX.a.b", "F12.plate"));
        assertEquals(FieldMapping.FieldMappingTarget.TransactionExtended, mapping.getSourceTarget());
        // The text before the first dot picks the target and the rest is the field name, so
        // "TX.a.b" gives TransactionExtended and "a.b".
        assertEquals("a.b", mapping.getSourceFieldName());
        assertEquals(FieldMapping.FieldMappingTarget.Form, mapping.getDestinationTarget());
        // A form destination keeps the whole string, module key included.
        assertEquals("F12.plate", mapping.getDestinationFieldName());

        FieldMapping unknown = new FieldMapping(mapping("Q.x", "A.vin"));
        assertEquals(FieldMapping.FieldMappingTarget.Unknown, unknown.getSourceTarget());
        // An unknown prefix yields no field name at all, while the "A" prefix is stripped to leave
        // "vin".
        assertNull(unknown.getSourceFieldName());
        assertEquals(FieldMapping.FieldMappingTarget.Asset, unknown.getDestinationTarget());
        assertEquals("vin", unknown.getDestinationFieldName());
    }

    private static Module module(String key) {
        Module module = new Module();
        module.setModuleKey(key);
        return module;
    }

    private static JsonObject mapping(String src, String dst) {
        JsonObject json = new JsonObject();
        json.addProperty("src", src);
        json.addProperty("dst", dst);
        return json;
    }
}
