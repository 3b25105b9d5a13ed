/*
 * Runs Main.main end to end. Each test swaps System.in for a byte stream of newline-separated
 * answers and System.out for a buffer, then checks the printed text. @BeforeEach empties the
 * static lists shared with AppointmentServiceTest. @AfterEach restores the console streams saved
 * when the test object was created.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
    /**
     * Captured when the test object is built, before any test swaps the streams, so restore can
     * put the real console back.
     */
    private final InputStream in = System.in;
    private final PrintStream out = System.out;

    @BeforeEach
    void clearLists() {
        AppointmentService.allAppointments.clear();
        PatientRepository.patientList.clear();
        DoctorRepository.doctorList.clear();
    }

    @AfterEach
    void restore() {
        System.setIn(in);
        System.setOut(out);
    }

    private String run(String answers) throws InterruptedException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The answer script is turned into bytes with the platform default charset; the scripts
        // use plain ASCII only.
        System.setIn(new ByteArrayInputStream(answers.getBytes()));
        // Autoflush is on, so everything main prints reaches the buffer before toString reads it.
        System.setOut(new PrintStream(buffer, true));
        Main.main(new String[0]);
        return buffer.toString();
    }

    @Test
    void invalidChoiceInPatientMenuThenExit() throws InterruptedException {
        // The script mixes a letter, another letter and an out-of-range 9 among menu choices. The
        // test expects the patient menu header and exactly two Invalid choice lines.
        String printed = run("a\n2\nx\n9\n4\n4\n");
        assertTrue(printed.contains("Patient Select Process\nAdd patient (1)"));
        assertEquals(2, count(printed, "Invalid choice"));
    }

    private static int count(String text, String part) {
        // The part is used as a regular expression. The limit of -1 keeps trailing empty pieces,
        // so a match at the very end still counts: aXbX split on X gives three pieces, count 2.
        return text.split(part, -1).length - 1;
    }

    @Test
    void bookTwiceThenListAppointmentsDoctorsAndPatients() throws InterruptedException {
        // Computed before main runs. If the clock passes a full hour before booking, the expected
        // times are off by one hour.
        LocalDateTime next = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS).plusHours(1);
        String printed = run("3\n1\n20\nAyse\nDemir\nDr\nDermatology(Dr)\nN\n4\n"
                + "1\n1\nAli\nVeli\n5555\n1990-01-01\n0555\nmale\n1\n1\nY\n"
                + "Can\nEr\n6666\n1991-02-02\n0566\nmale\n3\n2\nN\n2\n3\n"
                + "3\n3\n4\n2\n3\n4\n4\n");
        // The second booking below is expected one hour later, since the first takes the earliest
        // free hour.
        assertTrue(printed.contains("Id: 1\tDate " + next + "\tPatient: Ali Veli\tDoctor: Emre Kaya"));
        assertTrue(printed.contains("Id: 2\tDate " + next.plusHours(1) + "\tPatient: Can Er\tDoctor: Zeynep Polat"));
        assertTrue(printed.contains("Id: 20\tName: Ayse\tSurname: Demir\tTitle: Dr\tDepartment: Dermatology(Dr)"));
        // Exactly one match for each booked patient shows the list printed each patient once.
        assertEquals(1, count(printed, "Name: Ali\tSurname: Veli"));
        assertEquals(1, count(printed, "Name: Can\tSurname: Er"));
    }

    @Test
    void addListAndDeleteDoctors() throws InterruptedException {
        // Built before main runs. The loop below still expects each of the four doctors Emre,
        // Burak, Elif and Zeynep to appear exactly once, so their ids must not repeat in the
        // listing.
        new DoctorRepository();
        String printed = run("3\n1\n20\nAyse\nDemir\nDr\nSurgery\nY\n21\nMehmet\nCan\nProf\nNeurology\nN\n"
                + "3\n2\n20\n2\n99\n4\n4\n");
        for (String seed : new String[] {"Id: 1\tName: Emre", "Id: 2\tName: Burak", "Id: 3\tName: Elif", "Id: 4\tName: Zeynep"}) {
            assertEquals(1, count(printed, seed));
        }
        assertTrue(printed.contains("Id: 20\tName: Ayse\tSurname: Demir\tTitle: Dr\tDepartment: Surgery\n"));
        assertTrue(printed.contains("Id: 21\tName: Mehmet\tSurname: Can\tTitle: Prof\tDepartment: Neurology\n"));
        assertTrue(printed.contains("Deleted doctor"));
        // The script deletes id 20 and then asks for 99, which no doctor has.
        assertTrue(printed.contains("Doctor not found"));
    }

    @Test
    void addListAndDeletePatients() throws InterruptedException {
        // Built before main runs; the assertions expect the patient Hasan to be listed once before
        // the deletion.
        new PatientRepository();
        String printed = run("2\n1\n10\nAyse\nDemir\n4444\n1991-04-04\n0544\nfemale\nY\n"
                + "11\nMehmet\nCan\n7777\n1980-03-03\n0577\nmale\nN\n3\n2\n10\n2\n99\n3\n4\n4\n");
        String ayse = "Id: 10\tName: Ayse\tSurname: Demir\tNationality Number: 4444\tDate of birth: 1991-04-04\tPhone number: 0544\tGender: female";
        String mehmet = "Id: 11\tName: Mehmet\tSurname: Can\tNationality Number: 7777\tDate of birth: 1980-03-03\tPhone number: 0577\tGender: male";
        assertEquals(1, count(printed, ayse));
        // indexOf returns -1 if Deleted patient never printed, and substring then throws, failing
        // the test.
        assertEquals(1, count(printed.substring(0, printed.indexOf("Deleted patient")), "Name: Hasan"));
        // Everything printed after the deletion: id 99 is not found, Mehmet is still listed and
        // Ayse no longer is.
        String afterDelete = printed.substring(printed.indexOf("Deleted patient"));
        assertTrue(afterDelete.contains("Patient not found"));
        assertTrue(afterDelete.contains(mehmet));
        assertFalse(afterDelete.contains(ayse));
    }
}
