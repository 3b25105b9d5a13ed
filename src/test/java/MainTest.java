import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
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
        System.setIn(new ByteArrayInputStream(answers.getBytes()));
        System.setOut(new PrintStream(buffer, true));
        Main.main(new String[0]);
        return buffer.toString();
    }

    @Test
    void invalidChoiceInPatientMenuThenExit() throws InterruptedException {
        String printed = run("2\n9\n4\n4\n");
        assertTrue(printed.contains("Patient Select Process\nAdd patient (1)"));
        assertTrue(printed.contains("Invalid choice"));
    }
}
