/*
 * Tests the booking logic of AppointmentService against the static lists it shares with
 * PatientRepository and DoctorRepository. The @BeforeEach step empties those lists so each test
 * starts with no appointments, patients or doctors. Helper book places an appointment straight
 * into the list. Helper answer drives addAppointment with a Scanner reading space-separated
 * answers.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Scanner;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AppointmentServiceTest {
    /**
     * The first whole hour after now: 14:37 truncates to 14:00, then plusHours gives 15:00.
     */
    private final LocalDateTime next = LocalDateTime.now().truncatedTo(ChronoUnit.HOURS).plusHours(1);

    @BeforeEach
    void clearLists() {
        // The lists are static and outlive each test, so without clearing them a booking from one
        // test would take an hour in the next.
        AppointmentService.allAppointments.clear();
        PatientRepository.patientList.clear();
        DoctorRepository.doctorList.clear();
    }

    private static void book(LocalDateTime date, String nationalityNumber) {
        Appointment appointment = new Appointment();
        appointment.setDate(date);
        appointment.setPatient(new Patient(1, "Ali", "Veli", nationalityNumber, null, null, null));
        AppointmentService.allAppointments.add(appointment);
    }

    private static void answer(String answers) throws InterruptedException {
        AppointmentService service = new AppointmentService(new DoctorRepository());
        // Swaps in a Scanner over the string so addAppointment reads these tokens instead of the
        // console.
        service.scanner = new Scanner(answers);
        service.addAppointment(new Patient(), new Doctor());
    }

    @Test
    void nextFreeHourSkipsEveryTakenHour() {
        book(next, "5555");
        book(next.plusHours(1), "6666");
        assertEquals(next.plusHours(2), AppointmentService.getAppointmentTime());
    }

    @Test
    void repeatedNationalityNumberIsRefused() throws InterruptedException {
        book(next, "5555");
        // The third token repeats 5555, which is already booked; the test expects the appointment
        // count to stay at 1 and no patient to be stored.
        answer("Can Er 5555 1990-01-01 0555 male 1 1");
        assertEquals(1, AppointmentService.allAppointments.size());
        assertTrue(PatientRepository.patientList.isEmpty());
    }

    @Test
    void unknownDoctorChoiceStoresNothing() throws InterruptedException {
        // The final doctor choice is 5; the test expects nothing stored in either list.
        answer("Ali Veli 6666 1990-01-01 0555 male 1 5");
        assertTrue(AppointmentService.allAppointments.isEmpty());
        assertTrue(PatientRepository.patientList.isEmpty());
    }
}
