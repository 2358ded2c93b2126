package com.norrilin.acuantcamera.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MrzParserTest {
    // The ICAO 9303 specimen passport and ID card.
    private static final String TD3 = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<\n"
            + "L898902C36UTO7408122F1204159ZE184226B<<<<<10";
    private static final String TD1 = "I<UTOD231458907<<<<<<<<<<<<<<<\n"
            + "7408122F1204159UTO<<<<<<<<<<<6\n"
            + "ERIKSSON<<ANNA<MARIA<<<<<<<<<<";

    @Test
    public void computesIcaoCheckDigits() {
        assertEquals(6, MrzParser.checkDigit("L898902C3"));
        assertEquals(2, MrzParser.checkDigit("740812"));
        assertEquals(9, MrzParser.checkDigit("120415"));
        assertEquals(0, MrzParser.checkDigit("<<<<<<<<<"));
    }

    @Test
    public void readsAPassportZoneWithAllCheckDigits() {
        MrzResult r = new MrzParser().parseMrz(TD3);
        assertEquals("L898902C3", r.documentNumber());
        assertEquals("ERIKSSON", r.surName());
        assertEquals("ANNA MARIA", r.givenName());
        assertEquals("UTO", r.country());
        assertEquals("740812", r.dateOfBirth());
        assertEquals("F", r.gender());
        assertEquals("120415", r.dateOfExpiry());
        assertTrue(r.checkSumResult1() && r.checkSumResult2() && r.checkSumResult3() && r.checkSumResult4() && r.checkSumResult5());
    }

    @Test
    public void aMisreadDigitFailsItsChecks() {
        MrzResult r = new MrzParser().parseMrz(TD3.replace("L898902C36", "L898902C86"));
        assertFalse(r.checkSumResult1());
        assertTrue(r.checkSumResult2());
        assertFalse(r.checkSumResult5());
    }

    @Test
    public void readsAnIdCardZone() {
        MrzResult r = new MrzParser().parseMrz(" " + TD1.replace("\n", " \n ") + " ");
        assertEquals("D23145890", r.documentNumber());
        assertEquals("ERIKSSON", r.surName());
        assertTrue(r.checkSumResult1() && r.checkSumResult2() && r.checkSumResult3() && r.checkSumResult4() && r.checkSumResult5());
    }

    @Test
    public void textWithoutAZoneGivesNothing() {
        assertNull(new MrzParser().parseMrz("DRIVER LICENSE\nJOHN SMITH"));
        assertNull(new MrzParser().parseMrz(null));
    }
}
